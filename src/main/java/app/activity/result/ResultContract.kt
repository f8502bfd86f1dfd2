package app.activity.result

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    /**
     * Returns an immediate result for [input], or null when there is none.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /** Creates the intent for [input]. */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * value is nullable, so a synchronous result can carry no payload.
     */
    class SynchronousResult<T>(val value: T?)
}
