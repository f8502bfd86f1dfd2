/*
 * A contract whose input is already the Intent to launch, so it is returned unchanged.
 */
package app.activity.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentResultContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: Intent
    ): Intent = input

    /**
     * Wraps the raw result code and returned intent, which may be null, into an ActivityResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(
            resultCode,
            intent
        )

    companion object
}
