/*
 * Defines the Dagger component tree that the app's dependency injection runs on, as nested
 * abstract types that Dagger implements. The root SingletonC holds app-wide bindings from the
 * data, network, mapper, repository and use-case modules. Each nested builder module names one
 * child subcomponent and binds that child's Builder to the matching Hilt builder interface. The
 * chain runs singleton, activity-retained, activity, fragment, then view-with-fragment, with the
 * service, ViewModel and plain view components branching off it. A child can only be built from a
 * live parent and sees every binding of its ancestors, so scope lifetimes nest in the same order.
 */
package com.ralretia.vn.compass;

import com.ralretia.vn.common.di.DataModule;
import com.ralretia.vn.common.di.MappersModule;
import com.ralretia.vn.common.di.NetworkModule;
import com.ralretia.vn.common.di.RepositoriesModule;
import com.ralretia.vn.common.di.UseCasesModule;
import com.ralretia.vn.compass.ui.MainActivity_GeneratedInjector;
import com.ralretia.vn.compass.ui.WeatherViewModel_HiltModules;
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel_HiltModules;
import com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel_HiltModules;
import com.ralretia.vn.compass.ui.choose_theme_qibla.ChooseThemeQiblaFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.choose_theme_qibla.ChooseThemeQiblaViewModel_HiltModules;
import com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.congratulation_set_qibla_compass.CongratulationsSetQiblaCompassViewModel_HiltModules;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassViewModel_HiltModules;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel_HiltModules;
import com.ralretia.vn.compass.ui.flash_qibla_compass.FlashQiblaCompassFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.flash_qibla_compass.FlashQiblaCompassViewModel_HiltModules;
import com.ralretia.vn.compass.ui.home.HomeFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.home.HomeViewModel_HiltModules;
import com.ralretia.vn.compass.ui.home_new_ui.HomeNewFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.home_new_ui.HomeNewViewModel_HiltModules;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoViewModel_HiltModules;
import com.ralretia.vn.compass.ui.map.MyMapFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.map.MyMapViewModel_HiltModules;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.on_board.OnBoardViewModel_HiltModules;
import com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1Fragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel_HiltModules;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaViewModel_HiltModules;
import com.ralretia.vn.compass.ui.qibla.QuiblaFinderFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.setting.SettingFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.setting.SettingViewModel_HiltModules;
import com.ralretia.vn.compass.ui.splash.SplashFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.splash.SplashViewModel_HiltModules;
import com.ralretia.vn.compass.ui.weather.WeatherFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.weather_forecast.ForecastWeatherFragment_GeneratedInjector;
import com.ralretia.vn.compass.ui.weather_live.LiveWeatherFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the component types: Dagger reads the annotations on the nested
 * members and never needs an instance of this outer class.
 */
public final class RalretiaApplication_HiltComponents {
    /**
     * Private so that the holder class cannot be instantiated.
     */
    private RalretiaApplication_HiltComponents() {
    }

    /**
     * Declaring ActivityRetainedC as a subcomponent of whichever component installs this module is
     * what makes it a child of SingletonC. Removing this module from SingletonC's list would cut
     * the whole activity branch off from the root.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        /**
         * Lets Hilt's managers request the general ActivityRetainedComponentBuilder type. Dagger
         * accepts this binding because ActivityRetainedC.Builder extends that interface.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(RalretiaApplication_HiltComponents.ActivityRetainedC.Builder builder);
    }

    @Component(modules = {ApplicationContextModule.class, DataModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, MappersModule.class, NetworkModule.class, RepositoriesModule.class, UseCasesModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public abstract static class SingletonC implements RalretiaApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Attaches ServiceC under the root, so services see singleton bindings but nothing scoped to
     * an activity.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ServiceC.class)
    interface ServiceCBuilderModule {
        /**
         * Uses the same pattern as the activity-retained binding: the concrete Builder is exposed
         * under Hilt's ServiceComponentBuilder type.
         */
        @Binds
        ServiceComponentBuilder bind(RalretiaApplication_HiltComponents.ServiceC.Builder builder);
    }

    /**
     * Installs no modules of its own, so everything it can supply comes from SingletonC.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * Hilt's service manager reaches this builder through the ServiceComponentBuilder binding
         * rather than by naming this type.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Sits between the application and each activity and survives activity recreation, so bindings
     * scoped here outlive a rotated activity. The KeyModule entries supply the ViewModel keys that
     * Hilt's factory consults. They pair with the BindsModule list on ViewModelC, where both lists
     * name the same ViewModels, so adding a ViewModel means adding its module to both. The
     * lifecycle module and entry point give Hilt the retained lifecycle, so it can be cleared when
     * this component ends.
     */
    @Subcomponent(modules = {ChooseThemeOnboardViewModel_HiltModules.KeyModule.class, ChooseThemeQiblaViewModel_HiltModules.KeyModule.class, ChooseThemeViewModel_HiltModules.KeyModule.class, CongratulationsSetCompassViewModel_HiltModules.KeyModule.class, CongratulationsSetQiblaCompassViewModel_HiltModules.KeyModule.class, FlashCompassViewModel_HiltModules.KeyModule.class, FlashQiblaCompassViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeNewViewModel_HiltModules.KeyModule.class, HomeViewModel_HiltModules.KeyModule.class, ItemIntro1ViewModel_HiltModules.KeyModule.class, LocationInfoViewModel_HiltModules.KeyModule.class, MyMapViewModel_HiltModules.KeyModule.class, OnBoardViewModel_HiltModules.KeyModule.class, PreviewThemeCompassQiblaViewModel_HiltModules.KeyModule.class, SettingViewModel_HiltModules.KeyModule.class, SplashViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, WeatherViewModel_HiltModules.KeyModule.class})
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Obtained through the ActivityRetainedComponentBuilder entry point that SingletonC
        // implements.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Makes ViewModelC a child of ActivityRetainedC, which lists this module. As a result, a
     * ViewModel's dependencies can come from the retained or singleton tiers but not from activity
     * or fragment components.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ViewModelC.class)
    interface ViewModelCBuilderModule {
        /**
         * Exposes the concrete Builder as Hilt's ViewModelComponentBuilder, so the ViewModel
         * factory can start a new component for each ViewModel it creates.
         */
        @Binds
        ViewModelComponentBuilder bind(RalretiaApplication_HiltComponents.ViewModelC.Builder builder);
    }

    /**
     * Holds each ViewModel's BindsModule, which supplies the ViewModel instances. The
     * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read those bindings out of a built
     * component.
     */
    @Subcomponent(modules = {ChooseThemeOnboardViewModel_HiltModules.BindsModule.class, ChooseThemeQiblaViewModel_HiltModules.BindsModule.class, ChooseThemeViewModel_HiltModules.BindsModule.class, CongratulationsSetCompassViewModel_HiltModules.BindsModule.class, CongratulationsSetQiblaCompassViewModel_HiltModules.BindsModule.class, FlashCompassViewModel_HiltModules.BindsModule.class, FlashQiblaCompassViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeNewViewModel_HiltModules.BindsModule.class, HomeViewModel_HiltModules.BindsModule.class, ItemIntro1ViewModel_HiltModules.BindsModule.class, LocationInfoViewModel_HiltModules.BindsModule.class, MyMapViewModel_HiltModules.BindsModule.class, OnBoardViewModel_HiltModules.BindsModule.class, PreviewThemeCompassQiblaViewModel_HiltModules.BindsModule.class, SettingViewModel_HiltModules.BindsModule.class, SplashViewModel_HiltModules.BindsModule.class, WeatherViewModel_HiltModules.BindsModule.class})
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Attaches ViewC under ActivityC, which lists this module, so views hosted directly in an
     * activity can use activity bindings.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ViewC.class)
    interface ViewCBuilderModule {
        /**
         * Same binding pattern, exposing the Builder as Hilt's ViewComponentBuilder.
         */
        @Binds
        ViewComponentBuilder bind(RalretiaApplication_HiltComponents.ViewC.Builder builder);
    }

    /**
     * Has no modules, so it supplies only what ActivityC and its ancestors bind.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Attaches ViewWithFragmentC under FragmentC, because FragmentC lists this module. Views
     * created inside a fragment therefore also see fragment bindings, which ViewC does not.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        /**
         * Exposes the Builder under Hilt's ViewWithFragmentComponentBuilder type, which
         * FragmentC's entry point hands out.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(RalretiaApplication_HiltComponents.ViewWithFragmentC.Builder builder);
    }

    /**
     * Has no modules, so its bindings all come from FragmentC and the tiers above it.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * One instance is built per fragment, as a child of ActivityC. Each fragment's
     * _GeneratedInjector interface adds the inject method for that fragment class, so a new
     * fragment that Hilt injects must have its interface listed here.
     * DefaultViewModelFactories.FragmentEntryPoint lets Hilt supply the ViewModel factory for
     * these fragments.
     */
    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    public abstract static class FragmentC implements ChooseThemeQiblaFragment_GeneratedInjector, CongratulationsSetQiblaCompassFragment_GeneratedInjector, CongratulationsSetCompassFragment_GeneratedInjector, FlashCompassFragment_GeneratedInjector, FlashQiblaCompassFragment_GeneratedInjector, HomeFragment_GeneratedInjector, HomeNewFragment_GeneratedInjector, LocationInfoFragment_GeneratedInjector, MyMapFragment_GeneratedInjector, OnBoardFragment_GeneratedInjector, ItemIntro1Fragment_GeneratedInjector, PreviewChooseThemeCompassFragment_GeneratedInjector, PreviewThemeCompassQiblaFragment_GeneratedInjector, QuiblaFinderFragment_GeneratedInjector, SettingFragment_GeneratedInjector, SplashFragment_GeneratedInjector, WeatherFragment_GeneratedInjector, ForecastWeatherFragment_GeneratedInjector, LiveWeatherFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Obtained through the FragmentComponentBuilder entry point on ActivityC.
         */
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Binds FragmentC under ActivityC, since ActivityC installs this module.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.FragmentC.class)
    interface FragmentCBuilderModule {
        /**
         * Exposes the concrete Builder as Hilt's FragmentComponentBuilder.
         */
        @Binds
        FragmentComponentBuilder bind(RalretiaApplication_HiltComponents.FragmentC.Builder builder);
    }

    /**
     * Ties ActivityC to ActivityRetainedC, which lists this module, so each activity component can
     * reach the bindings that survive rotation.
     */
    @dagger.Module(subcomponents = RalretiaApplication_HiltComponents.ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * Exposes the concrete Builder as Hilt's ActivityComponentBuilder.
         */
        @Binds
        ActivityComponentBuilder bind(RalretiaApplication_HiltComponents.ActivityC.Builder builder);
    }

    /**
     * One instance is built per activity, and MainActivity_GeneratedInjector gives it the method
     * that injects the main activity. Its modules provide the activity itself and the default
     * ViewModel factory wiring, and they install the builder modules for the fragment and view
     * children. The entry points let Hilt's fragment and view managers fetch those builders from a
     * live activity component.
     */
    @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class})
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Obtained through the ActivityComponentBuilder entry point on ActivityRetainedC.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }
}
