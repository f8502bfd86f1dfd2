/*
 * Lists seven flash modes, each paired with a fixed integer code: TypeSOS maps to 1, and Type1
 * through Type6 map to 3 through 8.
 */
package com.ralretia.vn.compass.ui.flash_compass;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FlashMode {
    TypeSOS(1),
    Type1(3),
    Type2(4),
    Type3(5),
    Type4(6),
    Type5(7),
    Type6(8);

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<FlashMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    FlashMode(int typeFlash) {
        this.typeFlash = typeFlash;
    }

    private final int typeFlash;

    @NotNull
    public static EnumEntries<FlashMode> getEntries() {
        return $ENTRIES;
    }

    public final int getTypeFlash() {
        return typeFlash;
    }
}
