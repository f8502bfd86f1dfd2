/*
 * Inflates every debug screen and row binding of the ads debug views without a parent and checks
 * the lists they hold. Inflation alone runs each binding's view lookup, and the list count guards
 * how many lists the layouts contain.
 */
package debug.ui

import android.view.LayoutInflater
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.fullhd.adssdk.databinding.LayoutItemRemoteValueDebugViewAdsSdkBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugViewBindingsTest {

    /**
     * These bindings reach their layouts and views through the ads SDK's fixed-id R class: each
     * bind throws unless the pinned layout holds every pinned id. Each list in them brings its
     * layout manager from its layout (the code sets none; without one a list shows no rows).
     */
    @Test
    fun debugViewBindingsFindTheirViews() {
        // Built from the Application context, so the layouts inflate under its default theme.
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        // Inflated without a parent and not attached, so each root is the layout's own top view.
        val roots = listOf(
            IapDebugViewBinding.inflate(inflater, null, false).root,
            ItemInfoMainDebugBinding.inflate(inflater, null, false).root,
            ItemLoggerAdsSdkBinding.inflate(inflater, null, false).root,
            LogDetailDebugViewBinding.inflate(inflater, null, false).root,
            MainDebugViewAdsSdkBinding.inflate(inflater, null, false).root,
            RemoteValueDebugViewBinding.inflate(inflater, null, false).root,
            RemoteValueJsonDebugViewAdsSdkBinding.inflate(inflater, null, false).root,
            TableAdAnalyticsViewAdsSdkBinding.inflate(inflater, null, false).root,
            TableAdDebugViewAdsSdkBinding.inflate(inflater, null, false).root,
            TableAdLoggerViewAdsSdkBinding.inflate(inflater, null, false).root,
            TableAppInfoAdsSdkBinding.inflate(inflater, null, false).root,
            ToastDebugViewBinding.inflate(inflater, null, false).root,
            ButtonConfigViewBinding.inflate(inflater, null, false).root,
            LayoutItemRemoteValueDebugViewAdsSdkBinding.inflate(inflater, null, false).root,
        )
        // allViews walks each whole tree, so lists nested at any depth are found.
        val lists = roots.flatMap { it.allViews.filterIsInstance<RecyclerView>().toList() }
        // Ten lists across these fourteen layouts; adding or dropping a list changes the count.
        assertEquals(10, lists.size)
        lists.forEach { assertNotNull(it.layoutManager) }
    }
}
