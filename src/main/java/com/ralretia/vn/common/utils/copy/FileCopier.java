/*
 * Copies one file to another in 8 KB chunks and, unless stopped, deletes the source, asks the
 * media scanner to index the copy and passes the copy to the callback. All calls share static
 * state. The cancelled flag is checked between chunks; when set, it stops the copy, deletes the
 * partial target and passes null to the callback. The flag is never cleared here, so
 * setCancelled(false) must be called before the next copy, or that copy writes nothing and ends
 * with null.
 */
package com.ralretia.vn.common.utils.copy;

import android.app.Application;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FileCopier {

    private static boolean cancelled;

    private static Application application;

    public static final FileCopier INSTANCE = new FileCopier();

    /**
     * Nothing in this class changes it, so a completed copy also deletes the source and acts as a
     * move.
     */
    private static boolean deleteSource = true;

    private static final List listeners = new ArrayList<>();

    private FileCopier() {}

    /**
     * Static entry point that takes the instance, because copyFile is private; callers pass
     * INSTANCE.
     */
    public static final void copy(FileCopier copier, File source, File target, Function1 callback) {
        copier.copyFile(source, target, callback);
    }

    public static final List getListeners() {
        return listeners;
    }

    public static final boolean isCancelled() {
        return cancelled;
    }

    public static final void setCancelled(boolean value) {
        cancelled = value;
    }

    private final void copyFile(File source, File target, Function1 callback) {
        try {
            // Fails as soon as any listener is registered.
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                throw null;
            }
            try (FileInputStream input = new FileInputStream(source)) {
                try (FileOutputStream output = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read = input.read(buffer);
                    // read returns -1 at end of file, which ends the loop. Cancellation is noticed
                    // only at a chunk boundary.
                    while (read >= 0 && !cancelled) {
                        output.write(buffer, 0, read);
                        read = input.read(buffer);
                        Iterator progressIterator = listeners.iterator();
                        if (progressIterator.hasNext()) {
                            throw null;
                        }
                    }
                }
            }
            // Reached after both streams have closed, so the target file can be deleted.
            if (cancelled) {
                target.delete();
                callback.invoke(null);
            } else {
                if (deleteSource) {
                    source.delete();
                }
                Iterator finishIterator = listeners.iterator();
                if (finishIterator.hasNext()) {
                    throw null;
                }
                // With null MIME types and a null completion callback, the scan is started and not
                // awaited.
                MediaScannerConnection.scanFile(application, new String[]{target.getPath()}, null, null);
                callback.invoke(target);
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged, and T is inferred as
        // RuntimeException at the call site.
        throw (T) thrown;
    }
}
