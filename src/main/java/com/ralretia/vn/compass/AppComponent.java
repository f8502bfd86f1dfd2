/*
 * Builds the app's dependency graph as nested scopes: an application-wide root, an
 * activity-retained scope, then activity, fragment and view-model scopes. Each scope is made by a
 * builder from its parent and keeps references to every scope above it. Objects come from
 * SwitchingProvider classes that choose what to construct by an integer id fixed when the provider
 * is made. The root keeps one lazily built ApiServices client, which the view-model scope hands to
 * WeatherViewModel. Activities and fragments reach view models through
 * getHiltInternalFactoryFactory, which pairs a key-to-flag map with a ViewModelCBuilder, and every
 * builder checks its required input before build().
 */
package com.ralretia.vn.compass;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ralretia.vn.common.di.NetworkModule;
import com.ralretia.vn.compass.ui.MainActivity;
import com.ralretia.vn.compass.ui.WeatherViewModel;
import com.ralretia.vn.compass.ui.WeatherViewModel_HiltModules;
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel;
import com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragment;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragment;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment;
import com.ralretia.vn.compass.ui.map.MyMapFragment;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragment;
import com.ralretia.vn.compass.ui.setting.SettingFragment;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassViewModel;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel;
import com.ralretia.vn.compass.ui.home.HomeConfig;
import com.ralretia.vn.compass.ui.home.HomeFragment;
import com.ralretia.vn.compass.ui.home.HomeViewModel;
import com.ralretia.vn.compass.ui.home.HomeViewModelClassName;
import com.ralretia.vn.compass.ui.home.HomeViewModelClassRef;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoViewModel;
import com.ralretia.vn.compass.ui.map.MyMapConfig;
import com.ralretia.vn.compass.ui.map.MyMapViewModel;
import com.ralretia.vn.compass.ui.map.MyMapViewModelClassName;
import com.ralretia.vn.compass.ui.map.MyMapViewModelClassRef;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragment;
import com.ralretia.vn.compass.ui.on_board.OnBoardViewModel;
import com.ralretia.vn.compass.ui.on_board.OnBoardViewModelClassName;
import com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel;
import com.ralretia.vn.compass.ui.setting.SettingViewModel;
import com.ralretia.vn.compass.ui.splash.SplashFeatureFlags;
import com.ralretia.vn.compass.ui.splash.SplashFragment;
import com.ralretia.vn.compass.ui.splash.SplashFragmentClassNames;
import com.ralretia.vn.compass.ui.splash.SplashViewModel;
import com.ralretia.vn.compass.ui.splash.SplashFragmentNames;
import com.ralretia.vn.data.service.api.ApiServices;
import com.ralretia.vn.data.usecases.BitcoinUseCase;

import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Callers reach the graph only through builder(); every scope class is a private nested type.
 */
public abstract class AppComponent {
  /**
   * Each call returns a new Builder, and each Builder.build() makes a separate root, so two roots
   * never share their ApiServices client.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * Throws NullPointerException for a null module and otherwise returns the same builder so
     * calls can be chained.
     */
    public Builder applicationModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule) {
      dagger.internal.Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * No caching here: BaseRalretiaApplication's ApplicationComponentManager holds the result, so
     * building a second root would give a second, independent client.
     */
    public BaseCompassDialog build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Root scope; it is passed down to every child scope so providers deep in the tree can read its
   * bindings.
   */
  private static final class SingletonCImpl extends BaseCompassDialog {

    /**
     * Self reference handed to the nested providers and child builders, the same shape every scope
     * below uses.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Null until initialize() runs; the view-model SwitchingProvider reads it when building
     * WeatherViewModel.
     */
    private Provider<ApiServices> provideApiServicesProvider;

    /**
     * The constructor calls initialize() so the provider field is set before Builder.build()
     * returns the root.
     */
    private SingletonCImpl() {

      initialize();

    }

    /**
     * Private and called once from the constructor; it is separate from the public
     * initialize(RalretiaApplication) below.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps one client for the application, built on the first get().
      this.provideApiServicesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApiServices>(singletonCImpl, 0));
    }

    /**
     * BaseRalretiaApplication.injectIfNecessary calls this once, guarded by its injected flag; the
     * body changes nothing on the application.
     */
    @Override
    public void initialize(RalretiaApplication ralretiaApplication) {

    }

    /**
     * Returns an empty immutable set, so callers find no entries.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call gives a new builder tied to this root, so every activity-retained scope shares the
     * same ApiServices provider.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Maps id 0 to the ApiServices binding; the cast to T is unchecked, so the id given at
     * construction must match the declared type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed per instance, so a given provider always takes the same branch.
        switch (id) {
          case 0: // com.ralretia.vn.data.service.api.ApiServices
          // This branch builds a new client on every get(); the DoubleCheck wrapper in
          // initialize() is what limits it to one.
          return (T) NetworkModule.INSTANCE.provideApiServices();

          // Reached only for an id with no case; the error message is that id, for example
          // AssertionError: 1 for a provider made with id 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the activity-retained scope; savedStateHandleHolder() must be called before build().
   */
  private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() sets it; build() checks that.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModule;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModule) {
      // A null holder throws NullPointerException here rather than later in build().
      this.activityRetainedModule = dagger.internal.Preconditions.checkNotNull(activityRetainedModule);
      return this;
    }

    @Override
    public BaseCompassFragment build() {
      // Throws IllegalStateException naming SavedStateHandleHolder when the setter was never
      // called.
      dagger.internal.Preconditions.checkBuilderRequirement(activityRetainedModule, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, activityRetainedModule);
    }
  }

  /**
   * Middle scope between the root and each activity; it owns one ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends BaseCompassFragment {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize() and wrapped in DoubleCheck, so repeated lookups return one object per
     * scope instance.
     */
    private Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModule) {
      this.singletonCImpl = singletonCImpl;

      initialize(activityRetainedModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModule) {
      // Without the DoubleCheck wrapper, the SwitchingProvider would call the lifecycle factory
      // again on every get().
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder per call, carrying this scope and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Reads through the DoubleCheck-wrapped provider, so the first call creates the lifecycle and
     * later calls reuse it.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Uses the same id dispatch as the root's SwitchingProvider; id 0 is the only case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The factory call runs each time this branch is reached; the DoubleCheck wrapper is
          // what keeps a single result.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for one activity scope; activity() must be called before build().
   */
  private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() sets it.
     */
    private android.app.Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(android.app.Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseCompassActivity build() {
      // Throws IllegalStateException if activity() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity scope; it keeps the root and the retained scope so the fragment and view-model
   * builders it creates can reach them.
   */
  private static final class ActivityCImpl extends BaseCompassActivity {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment scope gets this activity scope as its parent, and its
      // getHiltInternalFactoryFactory delegates back here.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call builds a new status map and a new ViewModelCBuilder bound to the root and the
     * retained scope, so nothing from earlier calls is reused.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelStatusMap(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    // Tells for each view model key whether its view model is bound.
    public Map<Class<?>, Boolean> getViewModelStatusMap() {
      // The isEnabled() flags are read at the moment the map is built. Keys are class-name
      // strings, and LazyClassKeyMap resolves them only on lookup. ImmutableMap's build() throws
      // on duplicate keys, so two key constants holding the same name fail here. The expected size
      // matches the entry count.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(12).put(com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFlags.isEnabled()).put(com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFlags.isEnabled()).put(com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFlags.isEnabled()).put(com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.flash_compass.FlashCompassFlags.isEnabled()).put(HomeViewModelClassRef.className, HomeConfig.isEnabled()).put(com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModelClassRef.className, com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemConfig.isEnabled()).put(app.location.SharedViewModelClassRef.className, app.location.SharedViewModelConfig.isEnabled()).put(MyMapViewModelClassRef.className, MyMapConfig.isEnabled()).put(com.ralretia.vn.compass.ui.on_board.OnBoardViewModelClassRef.className, com.ralretia.vn.compass.ui.on_board.OnBoardConfig.isEnabled()).put(com.ralretia.vn.compass.ui.setting.SettingFragmentClassNames.fragmentClassName, com.ralretia.vn.compass.ui.setting.SettingFeatureFlags.isEnabled()).put(SplashFragmentNames.fragmentClassName, SplashFeatureFlags.isEnabled()).put(WeatherViewModel_HiltModules.KeyModule.provide(), true).build());
    }
  }

  /**
   * Builds one fragment scope; fragment() must be called first.
   */
  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() sets it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseCompassScreen build() {
      // Throws IllegalStateException here if fragment() was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment scope; it holds all three ancestor scopes.
   */
  private static final class FragmentCImpl extends BaseCompassScreen {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity scope, so fragments and their activity obtain view models
      // through the same status map and builder path.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectLocationInfoFragment(LocationInfoFragment locationInfoFragment) {

    }

    @Override
    public void inject(FlashCompassFragment flashCompassFragment) {

    }

    @Override
    public void inject(MyMapFragment myMapFragment) {

    }

    @Override
    public void inject(CongratulationsSetCompassFragment congratulationsSetCompassFragment) {

    }

    @Override
    public void inject(SettingFragment settingFragment) {

    }

    @Override
    public void inject(SplashFragment splashFragment) {

    }

    @Override
    public void inject(OnBoardFragment onBoardFragment) {

    }

    @Override
    public void inject(HomeFragment homeFragment) {

    }

    @Override
    public void inject(PreviewChooseThemeCompassFragment previewChooseThemeCompassFragment) {
    }

    @Override
    public void injectChooseThemeQiblaFragment(com.ralretia.vn.compass.ui.choose_theme_qibla.ChooseThemeQiblaFragment chooseThemeQiblaFragment) {
    }

    @Override
    public void injectPreviewThemeCompassQiblaFragment(com.ralretia.vn.compass.ui.preview_theme_compass_qibla.PreviewThemeCompassQiblaFragment previewThemeCompassQiblaFragment) {
    }

    @Override
    public void injectLiveWeatherFragment(com.ralretia.vn.compass.ui.weather_live.LiveWeatherFragment liveWeatherFragment) {
    }

    @Override
    public void injectForecastWeatherFragment(com.ralretia.vn.compass.ui.weather_forecast.ForecastWeatherFragment forecastWeatherFragment) {
    }
  }

  /**
   * Builds one view-model scope; both savedStateHandle() and viewModelLifecycle() must be called
   * before build().
   */
  private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() sets it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() sets it.
     */
    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CompassBase build() {
      // The checks run in order, so if both inputs are missing the error names SavedStateHandle.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model scope with one provider per view-model type; the providers are not wrapped in
   * DoubleCheck, so each get() returns a new instance.
   */
  private static final class ViewModelCImpl extends CompassBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are assigned in initialize() with ids 0 through 11, in declaration
     * order.
     */
    private Provider<ChooseThemeOnboardViewModel> chooseThemeOnboardViewModelProvider;

    private Provider<ChooseThemeViewModel> chooseThemeViewModelProvider;

    private Provider<CongratulationsSetCompassViewModel> congratulationsSetCompassViewModelProvider;

    private Provider<FlashCompassViewModel> flashCompassViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ItemIntro1ViewModel> onBoardItemViewModelProvider;

    private Provider<LocationInfoViewModel> sharedViewModelProvider;

    private Provider<MyMapViewModel> mapViewModelProvider;

    private Provider<OnBoardViewModel> onBoardViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WeatherViewModel> weatherViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize runs inside the constructor, so getHiltViewModelMap never sees a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      // The ids must match the case labels in SwitchingProvider.get(). Because the cast
      // there is unchecked, a mismatch shows up only as a ClassCastException where the caller uses
      // the result.
      this.chooseThemeOnboardViewModelProvider = new SwitchingProvider<ChooseThemeOnboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chooseThemeViewModelProvider = new SwitchingProvider<ChooseThemeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.congratulationsSetCompassViewModelProvider = new SwitchingProvider<CongratulationsSetCompassViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.flashCompassViewModelProvider = new SwitchingProvider<FlashCompassViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.onBoardItemViewModelProvider = new SwitchingProvider<ItemIntro1ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.sharedViewModelProvider = new SwitchingProvider<LocationInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapViewModelProvider = new SwitchingProvider<MyMapViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.onBoardViewModelProvider = new SwitchingProvider<OnBoardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      // Id 11 is the only provider here whose product reads a binding from the root scope.
      this.weatherViewModelProvider = new SwitchingProvider<WeatherViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * The values are the provider fields themselves, so a lookup yields a Provider and the view
     * model is constructed only when get() is called on it. A new map is built on each call, but
     * it holds the same provider objects every time.
     */
    @Override
    public Map getHiltViewModelMap() {
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(12).put(com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFragmentClassName.fragmentClassName, chooseThemeOnboardViewModelProvider).put(com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFragmentClassName.fragmentClassName, chooseThemeViewModelProvider).put(com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentClassName.fragmentClassName, congratulationsSetCompassViewModelProvider).put(com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentClassName.fragmentClassName, flashCompassViewModelProvider).put(HomeViewModelClassName.className, homeViewModelProvider).put(com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModelClassName.className, onBoardItemViewModelProvider).put(app.location.SharedViewModelClassName.className, sharedViewModelProvider).put(MyMapViewModelClassName.className, mapViewModelProvider).put(OnBoardViewModelClassName.className, onBoardViewModelProvider).put(com.ralretia.vn.compass.ui.setting.SettingFragmentNames.fragmentClassName, settingViewModelProvider).put(SplashFragmentClassNames.fragmentClassName, splashViewModelProvider).put(WeatherViewModel_HiltModules.KeyModule.provide(), weatherViewModelProvider).build());
    }

    /**
     * Returns an empty map, so no view model is offered through an assisted factory here.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Dispatches the twelve view-model ids; it keeps the scope references so a case can reach a
     * binding from any ancestor, as case 11 does with the root.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new object; only the splash and weather view models take arguments.
        switch (id) {
          case 0: // com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel
          return (T) new ChooseThemeOnboardViewModel();

          case 1: // com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
          return (T) new ChooseThemeViewModel();

          case 2: // com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassViewModel
          return (T) new CongratulationsSetCompassViewModel();

          case 3: // com.ralretia.vn.compass.ui.flash_compass.FlashCompassViewModel
          return (T) new FlashCompassViewModel();

          case 4: // com.ralretia.vn.compass.ui.home.HomeViewModel
          return (T) new HomeViewModel();

          case 5: // com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1ViewModel
          return (T) new ItemIntro1ViewModel();

          case 6: // com.ralretia.vn.compass.ui.infolocation.LocationInfoViewModel
          return (T) new LocationInfoViewModel();

          case 7: // com.ralretia.vn.compass.ui.map.MyMapViewModel
          return (T) new MyMapViewModel();

          case 8: // com.ralretia.vn.compass.ui.on_board.OnBoardViewModel
          return (T) new OnBoardViewModel();

          case 9: // com.ralretia.vn.compass.ui.setting.SettingViewModel
          return (T) new SettingViewModel();

          case 10: // com.ralretia.vn.compass.ui.splash.SplashViewModel
          // Each SplashViewModel gets its own new BitcoinUseCase; no use case object is shared
          // between splash view models.
          return (T) new SplashViewModel(new BitcoinUseCase());

          case 11: // com.ralretia.vn.compass.ui.WeatherViewModel
          // The first WeatherViewModel built from any view-model scope of this root triggers
          // NetworkModule.provideApiServices(); every later one, in any activity, receives that
          // same client.
          return (T) new WeatherViewModel(singletonCImpl.provideApiServicesProvider.get());

          // Never reached for ids 0 to 11 as set in initialize(); any other id fails with its
          // value as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
