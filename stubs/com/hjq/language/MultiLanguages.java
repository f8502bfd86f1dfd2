/*
 * Stands in for MultiLanguages (com.hjq.language, which the registry does not serve). The library
 * applies the language that the app chose through it; this app never chooses one through it (its
 * choice goes through its own locale helper and context wrapper), so updating has nothing to
 * apply and leaves the context as it is.
 */
package com.hjq.language;

import android.content.Context;

public final class MultiLanguages {
    private MultiLanguages() {
    }

    public static void updateAppLanguage(Context context) {
    }
}
