/*
 * Pairs a view with the attribute map it was built from.
 */
package app.ads

import android.view.View

data class ParsedView(
    val view: View,
    val attrs: Map<String, String?>
)
