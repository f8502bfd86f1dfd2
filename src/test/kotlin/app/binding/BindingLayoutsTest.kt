/*
 * Inflates each listed layout under the app theme and builds its binding over the root view. It
 * then checks by reflection that every public View field was found, and that running the bindings
 * leaves nothing pending. A layout that loses a view id its binding expects fails here, with that
 * field's name as the message.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.compass.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /** Each binding, built over its layout as a mapper builds it, holds every view it names and binds. */
    @Test
    fun eachBindingHoldsTheViewsOfItsLayout() {
        // Each entry pairs a layout with the binding class that reads it; every constructor gets
        // null as its first argument.
        val bindings = mapOf<Int, (View) -> ViewDataBinding>(
            R.layout.bottom_sheet_map_type to { LayoutMapTypeDialogBindingImpl(null, it) },
            R.layout.dl_show_dialog_open_setting_location_permisstion to { DialogPermissionBinding(null, it) },
            R.layout.dl_show_dialog_tip to { DialogTipBinding2(null, it) },
            R.layout.fragment_choose_language to { LanguageBinding(null, it) },
            R.layout.fragment_choose_theme to { ActivityThemeBinding(null, it) },
            R.layout.fragment_choose_theme_onboard to { ActivityThemeAdsBinding(null, it) },
            R.layout.fragment_flash_compass to { ActivityCompassBinding(null, it) },
            R.layout.fragment_item_intro_1 to { TitleItemBinding(null, it) },
            R.layout.fragment_location_info to { LayoutLocationBindingImpl(null, it) },
            R.layout.fragment_on_board to { ViewPagerBinding(null, it) },
            R.layout.item_setting_button to { SwitchItemBinding(null, it) },
            R.layout.item_setting_normal to { SettingItemBinding(null, it) },
        )
        // under the app's theme, as its screens inflate them
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        for ((layout, bind) in bindings) {
            // A null parent means the root takes no layout params from a container.
            val binding = bind(inflater.inflate(layout, null))
            // Class.fields lists public fields, inherited ones included.
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull(it.name, it.get(binding)) }
            // Forces the binding expressions to run now, inside the test, rather than on a later
            // frame.
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
    }
}
