/*
 * Packs everything one load-and-show request needs into a function object, so the loader can run
 * it later once the ad has loaded. Invoking it passes every captured value, unchanged, to the
 * manager's delayed show. That delayed show gets the request's start time, so the loading dialog's
 * minimum time is measured from when the request began, not from when the ad finished loading.
 */
package ads.cache

import ads.listener.AdEventListener
import androidx.lifecycle.Lifecycle
import com.android.fullhd.adssdk.view.loading.dialog.DialogLoadingInter

/**
 * What AdLoader.waitAdsLoad runs once a load-and-show's ad has loaded: the show, after the
 * loading dialog has been up for its minimum time.
 */
internal class LoadWaitCallback(
    private val manager: BaseAdManager,
    private val isShowLoadingDialog: Boolean,
    private val startTime: Long,
    private val dialog: DialogLoadingInter?,
    private val space: String,
    private val lifecycle: Lifecycle,
    private val callback: AdEventListener?,
    private val isShowAfterLoad: Boolean,
    private val onUserEarnedReward: (Int, String) -> Unit
) : () -> Unit {
    /**
     * Passes the arguments in the same order as the constructor, so adding a parameter means
     * changing both places.
     */
    override fun invoke() = with(BaseAdManager) {
        manager.runDelayedShow(isShowLoadingDialog, startTime, dialog, space, lifecycle, callback, isShowAfterLoad, onUserEarnedReward)
    }
}
