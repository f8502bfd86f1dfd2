/*
 * Reordering these entries changes the view type each row gets.
 */
package com.android.fullhd.adssdk.debug.model

/** Row kind of the debug lists; the adapters use the ordinal as the view type. */
enum class TypeInfoDebug {
    NORMAL,
    HEADER,
    BUTTON
}
