/*
 * Two-constant enum whose getEntries returns a Kotlin EnumEntries view, built once from values()
 * when the class loads.
 */
package com.ralretia.vn.compass;

import org.jetbrains.annotations.NotNull;

public enum InitPosition {
    onActivityResumed,
    onActivityDisplayed;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<InitPosition> getEntries() {
        return $ENTRIES;
    }
}
