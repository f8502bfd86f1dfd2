/*
 * Maps this app's layout resources to their generated data-binding classes. A static table turns
 * each known layout id into a case code from 1 to 40. getDataBinder looks up that code, checks
 * that the root view carries exactly the tag expected for that layout, and constructs the matching
 * binding; it throws when the tag is missing or different. Layouts absent from the table give
 * null. collectDependencies supplies the further mappers returned alongside this one, while the
 * multi-root overload, getLayoutId and convertBrIdToString resolve nothing and return only null or
 * 0.
 */
package com.ralretia.vn.compass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityCompassBinding;
import app.binding.ActivityCongratulationsBinding;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityThemeAdsBinding;
import app.binding.ActivityThemeBinding;
import app.binding.DialogPermissionBinding;
import app.binding.DialogTipBinding2;
import app.binding.InterFullAdBinding;
import app.binding.IapBinding;
import app.binding.ItemCompassSettingBinding;
import app.binding.ItemRadioBinding;
import app.binding.ItemSettingBinding;
import app.binding.LanguageBinding;
import app.binding.LayoutCounterBindingImpl;
import app.binding.LayoutLocationBindingImpl;
import app.binding.LayoutMapBindingImpl;
import app.binding.LayoutMapTypeDialogBindingImpl;
import app.binding.OnboardingBinding;
import app.binding.SettingBinding;
import app.binding.SettingItemBinding;
import app.binding.SplashBinding;
import app.binding.SwitchItemBinding;
import app.binding.TitleItemBinding;
import app.binding.ViewPagerBinding;

import com.ralretia.vn.compass.databinding.FragmentChooseThemeQiblaBindingImpl;
import com.ralretia.vn.compass.databinding.FragmentForecastDayWeatherBindingImpl;
import com.ralretia.vn.compass.databinding.FragmentHomeModifyBindingImpl;
import com.ralretia.vn.compass.databinding.ItemChooseOnboardBindingImpl;
import com.ralretia.vn.compass.databinding.LayoutDialogIapBindingImpl;
import com.ralretia.vn.compass.databinding.FragmentPolicyBindingImpl;
import com.ralretia.vn.compass.databinding.FragmentPreviewChosseThemeCompassBindingImpl;
import com.ralretia.vn.compass.databinding.ItemThemeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method overrides one lookup of the androidx DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout id to the code of its switch case. get returns 0 for ids not put here, and
     * no entry uses 0.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(30);

    static {
        // Runs once, when the class is initialised and before any lookup. Forty layouts receive
        // the codes 1 to 40, each code used once. The initial capacity of 30 is exceeded, so the
        // array grows as entries are added. The order of the put calls does not matter, because
        // SparseIntArray keeps its keys sorted by layout id.
        layoutCodes.put(R.layout.activity_main, 1);

        layoutCodes.put(R.layout.bottom_sheet_map_type, 2);

        layoutCodes.put(R.layout.dialog_inter_full, 3);

        layoutCodes.put(R.layout.dl_show_dialog_open_setting_location_permisstion, 4);

        layoutCodes.put(R.layout.dl_show_dialog_tip, 5);

        layoutCodes.put(R.layout.epoxy_item_onboarding_new_21_08, 6);

        layoutCodes.put(R.layout.fragment_choose_language, 7);

        layoutCodes.put(R.layout.fragment_choose_theme, 8);

        layoutCodes.put(R.layout.fragment_choose_theme_onboard, 9);

        layoutCodes.put(R.layout.fragment_congratulations_set_compass, 10);

        layoutCodes.put(R.layout.fragment_flash_compass, 11);



        layoutCodes.put(R.layout.fragment_home_modify, 12);

        layoutCodes.put(R.layout.fragment_item_intro_1, 13);

        layoutCodes.put(R.layout.fragment_location_info, 14);

        layoutCodes.put(R.layout.fragment_my_map, 15);

        layoutCodes.put(R.layout.fragment_on_board, 16);

        layoutCodes.put(R.layout.fragment_preview_chosse_theme_compass, 17);

        layoutCodes.put(R.layout.fragment_setting, 18);

        layoutCodes.put(R.layout.fragment_splash, 19);


        layoutCodes.put(R.layout.item_choose_onboard, 20);

        layoutCodes.put(R.layout.item_epoxy_flash_mode, 21);

        layoutCodes.put(R.layout.item_epoxy_flash_mode_qibla, 22);

        layoutCodes.put(R.layout.item_language, 23);


        // Code 24 is skipped at this point and given to item_normal_home further down, so the
        // codes here jump from 23 to 25.
        layoutCodes.put(R.layout.item_setting_button, 25);

        layoutCodes.put(R.layout.item_setting_normal, 26);

        layoutCodes.put(R.layout.item_theme, 27);

        layoutCodes.put(R.layout.item_top_home, 28);

        layoutCodes.put(R.layout.layout_dialog_iap, 29);

        // Codes 31 to 33 are put before 24 and 30. A code only has to match a case label in
        // getDataBinder, so its position in this block is free.
        layoutCodes.put(R.layout.fragment_choose_theme_qibla, 31);

        layoutCodes.put(R.layout.fragment_forecast_day_weather, 32);

        layoutCodes.put(R.layout.fragment_policy, 33);

        // Fills the gap left between 23 and 25.
        layoutCodes.put(R.layout.item_normal_home, 24);

        // Fills the gap between 29 and 31; after this, every code from 1 to 33 is taken.
        layoutCodes.put(R.layout.view_fore_cast_day, 30);

        layoutCodes.put(R.layout.fragment_qibla_finder, 34);

        layoutCodes.put(R.layout.fragment_preview_theme_compass_qibla, 35);

        layoutCodes.put(R.layout.fragment_congratulations_set_qibla_compass, 36);

        layoutCodes.put(R.layout.fragment_flash_qibla_compass, 37);

        layoutCodes.put(R.layout.fragment_weather, 38);

        layoutCodes.put(R.layout.fragment_live_weather, 39);

        // Highest code. A new layout needs an unused code here and a case with the same number in
        // getDataBinder; a code with no case falls through the switch to the final return null.
        layoutCodes.put(R.layout.fragment_home_new, 40);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 equals the number of adds below, so the list does not resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // One mapper comes from the androidx base adapters package, one from the epoxy
        // data-binding package and three from other packages of this program.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new com.android.hdrate.DataBinderMapperImpl());
        result.add(new com.android.hdteam.backup_transfer.DataBinderMapperImpl());
        result.add(new com.demo.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.fragment_splash resolves to 19, and a root view tagged
     * "layout/fragment_splash_0" yields a new SplashBinding built on that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Despite its name, this holds the case code from layoutCodes, not a layout id; 0 marks an
        // unmapped layout, which skips the tag check and returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);

        if (localizedLayoutId > 0) {
            // The tag can be an object of any type. A non-String tag passes the null check but
            // matches no case string, so it ends in IllegalArgumentException.
            Object tag = view.getTag();

            // A known layout whose root has no tag fails here, before the switch is reached.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Every code from 1 to 40 has a case, so for a known layout this switch either returns
            // a binding or throws. The case order, with 31 to 33 ahead of 24 and 30, has no effect
            // on dispatch.
            switch (localizedLayoutId) {

                case 1: {
                    // The literal is the receiver of equals, so a tag of any type is compared
                    // without a cast and without a NullPointerException.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    // Reached when the tag is present but different, for example
                    // "layout/activity_main_1" or the tag of another layout; the message includes
                    // the received tag.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }

                case 2: {
                    if ("layout/bottom_sheet_map_type_0".equals(tag)) {
                        // The binding class name differs from the layout name; only this case
                        // fixes the pairing.
                        return new LayoutMapTypeDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_map_type is invalid. Received: " + tag);
                }

                case 3: {
                    if ("layout/dialog_inter_full_0".equals(tag)) {
                        return new InterFullAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_inter_full is invalid. Received: " + tag);
                }

                case 4: {
                    if ("layout/dl_show_dialog_open_setting_location_permisstion_0".equals(tag)) {
                        return new DialogPermissionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dl_show_dialog_open_setting_location_permisstion is invalid. Received: " + tag);
                }

                case 5: {
                    if ("layout/dl_show_dialog_tip_0".equals(tag)) {
                        return new DialogTipBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dl_show_dialog_tip is invalid. Received: " + tag);
                }


                case 6: {
                    if ("layout/epoxy_item_onboarding_new_21_08_0".equals(tag)) {
                        return new OnboardingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_onboarding_new_21_08 is invalid. Received: " + tag);
                }

                case 7: {
                    if ("layout/fragment_choose_language_0".equals(tag)) {
                        return new LanguageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
                }

                case 8: {
                    if ("layout/fragment_choose_theme_0".equals(tag)) {
                        // fragment_choose_theme and fragment_choose_theme_onboard map to two
                        // separate binding classes, and each accepts only its own tag.
                        return new ActivityThemeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_theme is invalid. Received: " + tag);
                }

                case 9: {
                    if ("layout/fragment_choose_theme_onboard_0".equals(tag)) {
                        return new ActivityThemeAdsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_theme_onboard is invalid. Received: " + tag);
                }




                case 10: {
                    if ("layout/fragment_congratulations_set_compass_0".equals(tag)) {
                        return new ActivityCongratulationsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_congratulations_set_compass is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_flash_compass_0".equals(tag)) {
                        return new ActivityCompassBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_flash_compass is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_home_modify_0".equals(tag)) {
                        // Built from com.ralretia.vn.compass.databinding, unlike cases 1 to 11,
                        // whose classes come from app.binding.
                        return new FragmentHomeModifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_modify is invalid. Received: " + tag);
                }

                case 13: {
                    if ("layout/fragment_item_intro_1_0".equals(tag)) {
                        return new TitleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item_intro_1 is invalid. Received: " + tag);
                }

                case 14: {
                    if ("layout/fragment_location_info_0".equals(tag)) {
                        return new LayoutLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_location_info is invalid. Received: " + tag);
                }

                case 15: {
                    if ("layout/fragment_my_map_0".equals(tag)) {
                        return new LayoutMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_map is invalid. Received: " + tag);
                }

                case 16: {
                    if ("layout/fragment_on_board_0".equals(tag)) {
                        return new ViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
                }


                case 17: {
                    if ("layout/fragment_preview_chosse_theme_compass_0".equals(tag)) {
                        return new FragmentPreviewChosseThemeCompassBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview_chosse_theme_compass is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }

                case 19: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }


                case 20: {
                    if ("layout/item_choose_onboard_0".equals(tag)) {
                        return new ItemChooseOnboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_onboard is invalid. Received: " + tag);
                }

                case 21: {
                    if ("layout/item_epoxy_flash_mode_0".equals(tag)) {
                        return new ItemSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_epoxy_flash_mode is invalid. Received: " + tag);
                }

                case 22: {
                    if ("layout/item_epoxy_flash_mode_qibla_0".equals(tag)) {
                        return new ItemCompassSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_epoxy_flash_mode_qibla is invalid. Received: " + tag);
                }

                case 23: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new ItemRadioBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }


                // Case 24 is not placed here; it sits further down next to 30, and the switch
                // still finds it by value.
                case 25: {
                    if ("layout/item_setting_button_0".equals(tag)) {
                        return new SwitchItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_button is invalid. Received: " + tag);
                }

                case 26: {
                    if ("layout/item_setting_normal_0".equals(tag)) {
                        return new SettingItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_normal is invalid. Received: " + tag);
                }


                case 27: {
                    if ("layout/item_theme_0".equals(tag)) {
                        return new ItemThemeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/item_top_home_0".equals(tag)) {
                        return new LayoutCounterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_home is invalid. Received: " + tag);
                }

                case 29: {
                    if ("layout/layout_dialog_iap_0".equals(tag)) {
                        return new LayoutDialogIapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_iap is invalid. Received: " + tag);
                }
                // The screens built on com.ralretia.vn.compass.base.BaseFragment bind through the
                // com.ralretia.vn.compass.databinding classes.
                case 31: {
                    // Codes 31 to 33 follow 29 directly in this switch; case 30 appears later.
                    if ("layout/fragment_choose_theme_qibla_0".equals(tag)) {
                        return new FragmentChooseThemeQiblaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_theme_qibla is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/fragment_forecast_day_weather_0".equals(tag)) {
                        return new FragmentForecastDayWeatherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forecast_day_weather is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/fragment_policy_0".equals(tag)) {
                        return new FragmentPolicyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_normal_home_0".equals(tag)) {
                        // Named in full because the class is not among the imports; the same holds
                        // for cases 30 and 34 to 40.
                        return new com.ralretia.vn.compass.databinding.ItemNormalHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_normal_home is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/view_fore_cast_day_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.ViewForeCastDayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_fore_cast_day is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/fragment_qibla_finder_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentQiblaFinderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qibla_finder is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/fragment_preview_theme_compass_qibla_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentPreviewThemeCompassQiblaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview_theme_compass_qibla is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/fragment_congratulations_set_qibla_compass_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentCongratulationsSetQiblaCompassBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_congratulations_set_qibla_compass is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/fragment_flash_qibla_compass_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentFlashQiblaCompassBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_flash_qibla_compass is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/fragment_weather_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentWeatherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/fragment_live_weather_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentLiveWeatherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_weather is invalid. Received: " + tag);
                }
                case 40: {
                    // Last case; its code matches the final put in the static block.
                    if ("layout/fragment_home_new_0".equals(tag)) {
                        return new com.ralretia.vn.compass.databinding.FragmentHomeNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
                }

            }
        }
        // Reached only when the code is 0, that is, for a layout id absent from layoutCodes,
        // because every known code returns or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }

        // For a known layout, only the first view's tag is checked; the other root views are not
        // inspected.
        if (layoutCodes.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Once the tag check passes, null is returned whether or not the layout is known, so no
        // binding is built from several root views here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag lookup is kept here. 0 means the tag is not known to this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR lookup is kept here. null means the id is not known to this mapper.
        return null;
    }
}
