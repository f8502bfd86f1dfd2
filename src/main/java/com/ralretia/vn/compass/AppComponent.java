package com.ralretia.vn.compass;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ralretia.vn.compass.ui.MainActivity;
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel;
import com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragment;
import com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragment2;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragment;
import com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragment2;
import com.ralretia.vn.compass.ui.home.HomeConfig;
import com.ralretia.vn.compass.ui.home.HomeFragment;
import com.ralretia.vn.compass.ui.home.HomeViewModel;
import com.ralretia.vn.compass.ui.home.HomeViewModelClassName;
import com.ralretia.vn.compass.ui.home.HomeViewModelClassRef;
import com.ralretia.vn.compass.ui.infolocation.LocationInfoFragment;
import com.ralretia.vn.compass.ui.map.MyMapConfig;
import com.ralretia.vn.compass.ui.map.MyMapFragment;
import com.ralretia.vn.compass.ui.map.MyMapViewModel;
import com.ralretia.vn.compass.ui.map.MyMapViewModelClassName;
import com.ralretia.vn.compass.ui.map.MyMapViewModelClassRef;
import com.ralretia.vn.compass.ui.on_board.OnBoardFragment;
import com.ralretia.vn.compass.ui.on_board.OnBoardViewModel;
import com.ralretia.vn.compass.ui.on_board.OnBoardViewModelClassName;
import com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModel;
import com.ralretia.vn.compass.ui.preview_theme_compass.PreviewChooseThemeCompassFragment;
import com.ralretia.vn.compass.ui.setting.SettingFragment;
import com.ralretia.vn.compass.ui.setting.SettingFragmentComponentBuilder;
import com.ralretia.vn.compass.ui.splash.SplashFeatureFlags;
import com.ralretia.vn.compass.ui.splash.SplashFragment;
import com.ralretia.vn.compass.ui.splash.SplashFragmentClassNames;
import com.ralretia.vn.compass.ui.splash.SplashFragmentComponentBuilder;
import com.ralretia.vn.compass.ui.splash.SplashFragmentNames;

import app.location.SharedViewModel;

import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Root of the component tree. Each nested Impl is one scope and holds references to the scopes
 * around it, so a child can reach every outer scope without going through a lookup.
 */
public abstract class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * A null module fails here with a NullPointerException. The module is not stored, and build()
     * never reads it.
     */
    public Builder applicationModule(modules.ApplicationContextModule applicationModule) {
      dagger.internal.Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Every call makes a new singleton component that shares nothing with earlier ones.
     */
    public BaseCompassDialog build() {
      return new SingletonCImpl();
    }
  }

  private static final class SingletonCImpl extends BaseCompassDialog {

    /**
     * Self-reference so that builders made by this component are handed the same instance through
     * a plain field.
     */
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl() {
    }

    @Override
    public void initialize(RalretiaApplication ralretiaApplication) {

    }

    @Override
    public Set<Boolean> getUnusedKeys() {
      return ImmutableSet.of();
    }

    @Override
    public builders.ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
      // A fresh builder on each call, always tied to this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }

  /**
   * savedStateHandleHolder() must be called before build(). Otherwise checkBuilderRequirement
   * throws IllegalStateException.
   */
  private static final class ActivityRetainedCBuilder implements builders.ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private managers.SavedStateHandleHolder activityRetainedModule;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(managers.SavedStateHandleHolder activityRetainedModule) {
      this.activityRetainedModule = dagger.internal.Preconditions.checkNotNull(activityRetainedModule);
      return this;
    }

    @Override
    public BaseCompassFragment build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activityRetainedModule, managers.SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, activityRetainedModule);
    }
  }

  /**
   * Activity-retained scope. One lifecycle object lives here and is shared by every activity
   * component built from it.
   */
  private static final class ActivityRetainedCImpl extends BaseCompassFragment {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<lifecycles.ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        managers.SavedStateHandleHolder activityRetainedModule) {
      this.singletonCImpl = singletonCImpl;

      // This must run in the constructor so lifecycleProvider is set before
      // getActivityRetainedLifecycle() can be called.
      initialize(activityRetainedModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final managers.SavedStateHandleHolder activityRetainedModule) {
      // DoubleCheck makes the lifecycle lazy: it is created on the first get(), and every later
      // call returns that same instance, even across threads.
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<lifecycles.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public lifecycles.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * One provider class serves several bindings, chosen by id. The id given in the constructor
     * must match a case label in get().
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
          case 0: // lifecycles.ActivityRetainedLifecycle
          // Nothing is cached here. A single instance comes only from the DoubleCheck wrapper in
          // initialize().
          return (T) managers.ActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An id with no case fails at get() time, not when the provider is built.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityCBuilder implements builders.ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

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
      dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * The activity passed in is not stored. Nothing in this scope reads it.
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
    public builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public factories.DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder() {
      // Each call builds a new factory, a new status map and a new view model builder. Callers
      // that keep the result will not see later flag changes.
      return factories.InternalFactoryFactoryCreator.newInstance(getViewModelStatusMap(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    // Tells for each view model key whether its view model is bound.
    public Map<Class<?>, Boolean> getViewModelStatusMap() {
      // The isEnabled() flags are read at the moment the map is built. Keys are class-name
      // strings, and LazyClassKeyMap resolves them only on lookup. ImmutableMap's build() throws
      // on duplicate keys, so two key constants holding the same name fail here. The expected size
      // of 11 matches the entry count.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(11).put(com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFlags.isEnabled()).put(com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFlags.isEnabled()).put(com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFlags.isEnabled()).put(com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentKey.fragmentClassName, com.ralretia.vn.compass.ui.flash_compass.FlashCompassFlags.isEnabled()).put(HomeViewModelClassRef.className, HomeConfig.isEnabled()).put(com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModelClassRef.className, com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemConfig.isEnabled()).put(app.location.SharedViewModelClassRef.className, app.location.SharedViewModelConfig.isEnabled()).put(MyMapViewModelClassRef.className, MyMapConfig.isEnabled()).put(com.ralretia.vn.compass.ui.on_board.OnBoardViewModelClassRef.className, com.ralretia.vn.compass.ui.on_board.OnBoardConfig.isEnabled()).put(com.ralretia.vn.compass.ui.setting.SettingFragmentClassNames.fragmentClassName, com.ralretia.vn.compass.ui.setting.SettingFeatureFlags.isEnabled()).put(SplashFragmentNames.fragmentClassName, SplashFeatureFlags.isEnabled()).build());
    }
  }

  private static final class FragmentCBuilder implements builders.FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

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
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The fragment passed in is not stored, and the inject methods below leave their arguments
   * unchanged.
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
    public factories.DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder() {
      // Fragments reuse the activity's factory, so a fragment sees the same view model set and
      // flags as its activity.
      return activityCImpl.getViewModelComponentBuilder();
    }

    @Override
    public void injectLocationInfoFragment(LocationInfoFragment locationInfoFragment) {

    }

    @Override
    public void inject(FlashCompassFragment flashCompassFragment) {

    }

    @Override
    public void inject(OnBoardFragment onBoardFragment) {

    }

    @Override
    public void inject(HomeFragment homeFragment) {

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
    public void inject(PreviewChooseThemeCompassFragment previewChooseThemeCompassFragment) {

    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() must be set. build() checks them in that
   * order and throws IllegalStateException for the first one missing.
   */
  private static final class ViewModelCBuilder implements builders.ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private lifecycles.ViewModelLifecycle viewModelLifecycle;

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
    public ViewModelCBuilder viewModelLifecycle(lifecycles.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CompassBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, lifecycles.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View model scope. None of these providers is wrapped in DoubleCheck, so every get() returns a
   * new object.
   */
  private static final class ViewModelCImpl extends CompassBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ChooseThemeOnboardViewModel> chooseThemeOnboardViewModelProvider;

    private Provider<ChooseThemeViewModel> chooseThemeViewModelProvider;

    private Provider<CongratulationsSetCompassFragment2> congratulationsSetCompassViewModelProvider;

    private Provider<FlashCompassFragment2> flashCompassViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<OnBoardItemViewModel> onBoardItemViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<MyMapViewModel> mapViewModelProvider;

    private Provider<OnBoardViewModel> onBoardViewModelProvider;

    private Provider<SettingFragmentComponentBuilder> settingViewModelProvider;

    private Provider<SplashFragmentComponentBuilder> splashViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        lifecycles.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The providers must be assigned here, before getHiltViewModelMap() can hand them out.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final lifecycles.ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 10 must match the case labels in SwitchingProvider.get(). Because the cast
      // there is unchecked, a mismatch shows up only as a ClassCastException where the caller uses
      // the result.
      this.chooseThemeOnboardViewModelProvider = new SwitchingProvider<ChooseThemeOnboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chooseThemeViewModelProvider = new SwitchingProvider<ChooseThemeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.congratulationsSetCompassViewModelProvider = new SwitchingProvider<CongratulationsSetCompassFragment2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.flashCompassViewModelProvider = new SwitchingProvider<FlashCompassFragment2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.onBoardItemViewModelProvider = new SwitchingProvider<OnBoardItemViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.sharedViewModelProvider = new SwitchingProvider<SharedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapViewModelProvider = new SwitchingProvider<MyMapViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.onBoardViewModelProvider = new SwitchingProvider<OnBoardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingViewModelProvider = new SwitchingProvider<SettingFragmentComponentBuilder>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<SplashFragmentComponentBuilder>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map getHiltViewModelMap() {
      // The map values are providers, not instances, so a view model is built only when its
      // provider is called. The keys are the ...ClassName constants, which differ from the
      // constants used in getViewModelStatusMap().
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(11).put(com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardFragmentClassName.fragmentClassName, chooseThemeOnboardViewModelProvider).put(com.ralretia.vn.compass.ui.choose_theme.ChooseThemeFragmentClassName.fragmentClassName, chooseThemeViewModelProvider).put(com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragmentClassName.fragmentClassName, congratulationsSetCompassViewModelProvider).put(com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragmentClassName.fragmentClassName, flashCompassViewModelProvider).put(HomeViewModelClassName.className, homeViewModelProvider).put(com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModelClassName.className, onBoardItemViewModelProvider).put(app.location.SharedViewModelClassName.className, sharedViewModelProvider).put(MyMapViewModelClassName.className, mapViewModelProvider).put(OnBoardViewModelClassName.className, onBoardViewModelProvider).put(com.ralretia.vn.compass.ui.setting.SettingFragmentNames.fragmentClassName, settingViewModelProvider).put(SplashFragmentClassNames.fragmentClassName, splashViewModelProvider).build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // No binding here takes assisted arguments, so this map is always empty.
      return ImmutableMap.of();
    }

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
        // Each case builds a new object with its no-argument constructor.
        switch (id) {
          case 0: // com.ralretia.vn.compass.ui.choose_theme_onboard.ChooseThemeOnboardViewModel
          return (T) new ChooseThemeOnboardViewModel();

          case 1: // com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
          return (T) new ChooseThemeViewModel();

          case 2: // com.ralretia.vn.compass.ui.congratulations_set_compass.CongratulationsSetCompassFragment2
          return (T) new CongratulationsSetCompassFragment2();

          case 3: // com.ralretia.vn.compass.ui.flash_compass.FlashCompassFragment2
          return (T) new FlashCompassFragment2();

          case 4: // com.ralretia.vn.compass.ui.home.HomeViewModel
          return (T) new HomeViewModel();

          case 5: // com.ralretia.vn.compass.ui.on_board.item_1.OnBoardItemViewModel
          return (T) new OnBoardItemViewModel();

          case 6: // app.location.SharedViewModel
          return (T) new SharedViewModel();

          case 7: // com.ralretia.vn.compass.ui.map.MyMapViewModel
          return (T) new MyMapViewModel();

          case 8: // com.ralretia.vn.compass.ui.on_board.OnBoardViewModel
          return (T) new OnBoardViewModel();

          case 9: // com.ralretia.vn.compass.ui.setting.SettingFragmentComponentBuilder
          return (T) new SettingFragmentComponentBuilder();

          case 10: // com.ralretia.vn.compass.ui.splash.SplashFragmentComponentBuilder
          return (T) new SplashFragmentComponentBuilder();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
