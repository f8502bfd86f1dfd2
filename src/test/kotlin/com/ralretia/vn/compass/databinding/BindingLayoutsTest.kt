/*
 * Builds each data-binding implementation class over its inflated layout with a null component, as
 * the generated mapper does. It then uses reflection to check that every public View field is set,
 * and that executePendingBindings leaves nothing pending. A layout that lacks a view named by its
 * binding fails with that field's name.
 */
package com.ralretia.vn.compass.databinding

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
        // Keys are layout ids; each value builds the matching Impl over the inflated root.
        val bindings = mapOf<Int, (View) -> ViewDataBinding>(
            R.layout.fragment_choose_theme to { FragmentChooseThemeBindingImpl(null, it) },
            R.layout.fragment_choose_theme_onboard to { FragmentChooseThemeOnboardBindingImpl(null, it) },
            R.layout.fragment_choose_theme_qibla to { FragmentChooseThemeQiblaBindingImpl(null, it) },
            R.layout.fragment_forecast_day_weather to { FragmentForecastDayWeatherBindingImpl(null, it) },
            R.layout.fragment_item_intro_1 to { FragmentItemIntro1BindingImpl(null, it) },
            R.layout.fragment_location_info to { FragmentLocationInfoBindingImpl(null, it) },
            R.layout.fragment_policy to { FragmentPolicyBindingImpl(null, it) },
            R.layout.item_setting_button to { ItemSettingButtonBindingImpl(null, it) },
            R.layout.item_setting_normal to { ItemSettingNormalBindingImpl(null, it) },
        )
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        for ((layout, bind) in bindings) {
            // Inflated with a null parent, so the root's layout params are dropped; only the view
            // tree matters here.
            val binding = bind(inflater.inflate(layout, null))
            // javaClass.fields lists public fields, inherited ones included; only those whose type
            // is View or a subclass are checked.
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull(it.name, it.get(binding)) }
            // Runs the binding expressions now; if one leaves a rebind pending, hasPendingBindings
            // stays true and the next assertion fails.
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
    }
}
