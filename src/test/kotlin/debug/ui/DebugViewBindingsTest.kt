package debug.ui

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.android.fullhd.adssdk.databinding.LayoutItemRemoteValueDebugViewAdsSdkBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugViewBindingsTest {

    /**
     * These bindings reach their layouts and views through the ads SDK's fixed-id R class: each
     * bind throws unless the pinned layout holds every pinned id.
     */
    @Test
    fun debugViewBindingsFindTheirViews() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        IapDebugViewBinding.inflate(inflater, null, false)
        ItemInfoMainDebugBinding.inflate(inflater, null, false)
        ItemLoggerAdsSdkBinding.inflate(inflater, null, false)
        LogDetailDebugViewBinding.inflate(inflater, null, false)
        MainDebugViewAdsSdkBinding.inflate(inflater, null, false)
        RemoteValueDebugViewBinding.inflate(inflater, null, false)
        RemoteValueJsonDebugViewAdsSdkBinding.inflate(inflater, null, false)
        TableAdAnalyticsViewAdsSdkBinding.inflate(inflater, null, false)
        TableAdDebugViewAdsSdkBinding.inflate(inflater, null, false)
        TableAdLoggerViewAdsSdkBinding.inflate(inflater, null, false)
        TableAppInfoAdsSdkBinding.inflate(inflater, null, false)
        ToastDebugViewBinding.inflate(inflater, null, false)
        ButtonConfigViewBinding.inflate(inflater, null, false)
        LayoutItemRemoteValueDebugViewAdsSdkBinding.inflate(inflater, null, false)
    }
}
