/*
 * Drives the in-app rating flow built on the hdrate dialogs. Either entry point shows RateDialog.
 * Its exit handler turns off future prompts and sends a low rating to a feedback dialog and a high
 * one to the store listing. Both the rating and any submitted feedback are logged as analytics
 * events.
 */
package app.core

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.market.openStoreListing
import unnamed.EventLogger

fun Activity.showRateDialog(lifecycle: Lifecycle) {
    RatePrompt.setShown(false)
    com.android.hdrate.RateDialog.show(
        this,
        lifecycle,
        onExit = { rating -> handleRatingResult(this, lifecycle, rating) }
    )
}

/**
 * This runs after every rating. It turns off shouldShowRateApp, so showRateDialogIfEligible shows
 * nothing afterwards.
 */
private fun handleRatingResult(activity: Activity, lifecycle: Lifecycle, rating: Int) {
    AppPreferences.setRateAppEnabled(false)
    // A rating of 3 opens feedback, while 4 or 5 opens the store page for this app's own package.
    if (rating < 4) {
        activity.showFeedbackDialog(lifecycle)
    } else {
        openStoreListing(activity, activity.packageName)
    }
    // The star count is logged whichever branch ran.
    EventLogger.instance.logEventWithParams("hit_100_1", bundleOf("star" to rating.toString()))
}

fun Activity.showFeedbackDialog(lifecycle: Lifecycle) {
    com.android.hdrate.FeedbackDialog.show(
        this,
        lifecycle,
        onSubmit = { rating, textFeedback, textEditOther ->
            handleFeedbackSubmitted(rating, textFeedback, textEditOther)
        }
    )
}

private fun handleFeedbackSubmitted(rating: Int, textFeedback: String, textEditOther: String) {
    // Free text takes priority and is cut to 99 characters. The unused key gets the literal string
    // "null".
    if (textEditOther.isNotBlank()) {
        EventLogger.instance.logEventWithParams(
            "hit_100_2",
            bundleOf(
                "other_fb" to textEditOther.take(99),
                "feedback_op" to "null",
            ),
        )
    } else {
        EventLogger.instance.logEventWithParams(
            "hit_100_2",
            bundleOf(
                "feedback_op" to (rating + 1).toString(),
                "other_fb" to "null",
            ),
        )
    }
}

/**
 * This matches showRateDialog but shows the dialog only when RatePrompt.canShow() and the stored
 * preference both allow it.
 */
fun Activity.showRateDialogIfEligible(lifecycle: Lifecycle) {
    if (RatePrompt.canShow() && AppPreferences.shouldShowRateApp()) {
        RatePrompt.setShown(false)
        com.android.hdrate.RateDialog.show(
            this,
            lifecycle,
            onExit = { rating -> handleRatingResult(this, lifecycle, rating) }
        )
    }
}
