/*
 * Opens a package's store listing through a market URI and quietly ignores any failure.
 */
package app.market

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openStoreListing(context: Context?, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // A null context starts nothing, and runCatching swallows errors such as no app handling the
    // URI.
    runCatching {
        intent.data = Uri.parse("market://details?id=$packageName")
        context?.startActivity(intent)
    }
}
