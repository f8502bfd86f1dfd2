/*
 * Shows a swipeable onboarding pager of three or four pages, built by an Epoxy controller whose
 * adapter backs a ViewPager2. Page 3 is included only when abTest2701Flag is true. Each page binds
 * its own title, text, image, page indicator and a Next button that moves the pager forward. The
 * first two pages also request a native ad, sized by abTestNativeAdFlag. The last page's button
 * hands control to OnBoardNavigator, and under the same flag it first shows an interstitial.
 * initData must run setupPager so that the adapter is attached before any models are built.
 */
package com.ralretia.vn.compass.ui.on_board

import abtest.AbTestFlags
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.click.setDebouncedClickListener
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ralretia.vn.compass.EpoxyItemOnboardingNew2108BindingModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.loadImage
import com.ralretia.vn.compass.utils.ads.showInterstitialAd
import com.ralretia.vn.compass.utils.ads.showNativeAd
import app.binding.LayoutPagerBinding
import app.binding.OnboardingBaseBinding

class OnBoardFragment : OnBoardFragmentHiltBase<LayoutPagerBinding, OnBoardNavigator>() {
    private val binding get() = getBinding()

    val viewModel by viewModels<OnBoardViewModel>()
    private val navigator = OnBoardNavigator(this)
    /**
     * Read once, when the fragment is constructed. It decides whether page 3 exists, which index
     * the last page marks in its indicator, and whether the final button shows an interstitial, so
     * all three agree within one instance. A null flag counts as false.
     */
    private val abTestEnabled = AbTestFlags.abTest2701Flag() == true


    /**
     * Lazy, so the controller is created on its first access in setupPager. buildModels only runs
     * after requestModelBuild, and it runs again on any later rebuild.
     */
    private val epoxyOnboarding by lazy {
        object : EpoxyController() {
            @SuppressLint("SetTextI18n")
            override fun buildModels() {
                // Page 1 - Luon co
                EpoxyItemOnboardingNew2108BindingModel()
                    .setIdentifier("onboarding_1")
                    .onBind { _, bindingHolder, _ ->
                        val binding = bindingHolder.dataBinding as? OnboardingBaseBinding
                        binding?.apply {
                            textTitle.setText(getString(R.string.title_1))
                            textContent.setText(getString(R.string.quick_navigation_compass_for_travel))
                            // The count is read at bind time from the adapter the controller
                            // supplies. It is 4 when abTestEnabled is true and 3 otherwise, so
                            // every page shows the same total. It falls back to 0 if the pager has
                            // no adapter.
                            pageIndicator.setCount(this@OnBoardFragment.binding.viewPager.adapter?.itemCount ?: 0)
                            pageIndicator.setSelected(0)
                            textNext.setText(getString(R.string.next))
                            imageTop.loadImage(drawableRes = R.drawable.img_onboarding_01)

                            textNext.setDebouncedClickListener {
                                // Moves the pager one page forward. Because every non-final page
                                // does this, the pages must stay added in display order.
                                this@OnBoardFragment.binding.viewPager.let { it.currentItem += 1 }
                            }

                            // Only an exact true chooses the large native layout with the taller
                            // container. False or null both take the smaller branch. Each branch
                            // resizes the container before requesting the ad, so the ad is placed
                            // in a container of the matching height.
                            if(AbTestFlags.abTestNativeAdFlag()==true){
                                adsContainer.let { view ->
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen._260sdp)
                                    view.layoutParams = layoutParams
                                }
                                showNativeAd(space = "ADMOD_Native_Onboarding_241123", adContainer = adsContainer, nativeType = R.layout.layout_native_language_new_large, off = View.INVISIBLE)
                            }else {
                                adsContainer.let { view ->
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen._140sdp)
                                    view.layoutParams = layoutParams
                                }
                                showNativeAd("ADMOD_Native_Onboarding_241123",adsContainer, R.layout.layout_native_language_new, off = View.INVISIBLE)
                            }
                        }
                    }
                    .addTo(this)

                // Page 2 - Luon co
                EpoxyItemOnboardingNew2108BindingModel()
                    .setIdentifier("onboarding_2")
                    .onBind { _, bindingHolder, _ ->
                        val binding = bindingHolder.dataBinding as? OnboardingBaseBinding
                        binding?.apply {
                            textTitle.setText(getString(R.string.title_2))
                            textContent.setText(getString(R.string.explore_with_smart_maps_for_every_journey))
                            pageIndicator.setCount(this@OnBoardFragment.binding.viewPager.adapter?.itemCount ?: 0)
                            pageIndicator.setSelected(1)
                            textNext.setText(getString(R.string.next))
                            imageTop.loadImage(drawableRes = R.drawable.img_onboarding_02)

                            textNext.setDebouncedClickListener {
                                this@OnBoardFragment.binding.viewPager.let { it.currentItem += 1 }
                            }

                            if(AbTestFlags.abTestNativeAdFlag()==true){
                                adsContainer.let { view ->
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen._260sdp)
                                    view.layoutParams = layoutParams
                                }
                                // Same sizing rule as page 1, but this page passes its own ad
                                // space name.
                                showNativeAd(space = "ADMOD_Native_Onboarding_2", adContainer = adsContainer, nativeType = R.layout.layout_native_language_new_large, off = View.INVISIBLE)
                            }else{
                                adsContainer.let { view ->
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen._140sdp)
                                    view.layoutParams = layoutParams
                                }
                                showNativeAd("ADMOD_Native_Onboarding_2",adsContainer, R.layout.layout_native_language_new, off = View.INVISIBLE)
                            }
                        }
                    }
                    .addTo(this)

                // Page 3 - Chi hien khi abTestEnabled = true
                if (abTestEnabled) {
                    // Page 3 requests no ad. Its indicator index 2 holds only because this page
                    // sits between pages 2 and 4 in build order.
                    EpoxyItemOnboardingNew2108BindingModel()
                        .setIdentifier("onboarding_3")
                        .onBind { _, bindingHolder, _ ->
                            val binding = bindingHolder.dataBinding as? OnboardingBaseBinding
                            binding?.apply {
                                textTitle.setText(getString(R.string.navigation_location))
                                textContent.setText(getString(R.string.track_location_on_map_adjustments))
                                imageTop.loadImage(drawableRes = R.drawable.img_onboarding_05)
                                pageIndicator.setCount(this@OnBoardFragment.binding.viewPager.adapter?.itemCount ?: 0)
                                pageIndicator.setSelected(2)
                                textNext.setText(getString(R.string.next))

                                textNext.setDebouncedClickListener {
                                    this@OnBoardFragment.binding.viewPager.let { it.currentItem += 1 }
                                }

                                // INVISIBLE keeps the space the container takes in the layout,
                                // unlike GONE, so this page's layout keeps the same height as the
                                // ad pages.
                                adsContainer.visibility = View.INVISIBLE
                            }
                        }
                        .addTo(this)
                }

                // Page 4 - Cuoi cung
                EpoxyItemOnboardingNew2108BindingModel()
                    .setIdentifier("onboarding_4")
                    .onBind { _, bindingHolder, _ ->
                        val binding = bindingHolder.dataBinding as? OnboardingBaseBinding
                        binding?.apply {
                            textTitle.setText(getString(R.string.title_3))
                            textContent.setText(getString(R.string.simple_coordinates_access_for_seamless_trips))
                            imageTop.loadImage(drawableRes = R.drawable.img_onboarding_03)
                            // With abTestEnabled the count is 4 and this page is index 3. Without
                            // it the count is 3 and this page is index 2, so the indicator always
                            // marks the last dot.
                            pageIndicator.setCount(this@OnBoardFragment.binding.viewPager.adapter?.itemCount ?: 0)
                            // Page ve tri 3 (neu co Page 3) hoac 2 (neu khong co)
                            pageIndicator.setSelected(if (abTestEnabled) 3 else 2)
                            textNext.setText(getString(R.string.get_started))

                            textNext.setDebouncedClickListener {
                                // The same abTestEnabled value that added page 3 also decides
                                // whether navigation waits for an interstitial. In that case
                                // navigateAfterOnboarding runs inside the callback passed to
                                // showInterstitialAd, not directly.
                                if (abTestEnabled) {
                                    // Hien quang cao
                                    showInterstitialAd { getNavigator().navigateAfterOnboarding() }
                                } else {
                                    // Khong co quang cao
                                    getNavigator().navigateAfterOnboarding()
                                }
                            }

                            // The final page shows no ad, and its container keeps its layout
                            // space.
                            adsContainer.visibility = View.INVISIBLE
                        }
                    }
                    .addTo(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_on_board

    fun initViews() {}

    /**
     * initData delegates all pager setup to setupPager.
     */
    override fun initData() = setupPager()

    fun setupPager() {
        // The event is logged whenever the flag has any non-null value, true or false. It
        // therefore records that the flag was resolved, not which value it had.
        AbTestFlags.abTest2701Flag()?.let {
            Firebase.analytics.logEvent("AbTest2701Success", Bundle.EMPTY)
        }
        // The adapter is attached before the build request, so the pager already has an adapter
        // when the indicators read itemCount during bind.
        binding.viewPager.adapter = epoxyOnboarding.adapter
        // Keeps one page on each side bound. The neighbouring page's onBind, including its native
        // ad request, therefore runs before the user swipes to it.
        binding.viewPager.offscreenPageLimit = 1
        epoxyOnboarding.requestModelBuild()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun getNavigator(): OnBoardNavigator = navigator

    /**
     * The screen name is a fixed string, not derived from the fragment.
     */
    override fun getScreenName(): String {
        return "open_screen_9"
    }

    override fun shouldSkipBackPress(): Boolean {
        // Pops the back stack only when the current destination is homeFragment. Otherwise nothing
        // changes, and the method returns true in every case.
        if (getNavigator().navController?.currentBackStackEntry?.destination?.id == R.id.homeFragment) {
            getNavigator().popBackStack()
        }
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the second flag is exactly true, onboarding is marked done as soon as the fragment
        // is created, before the user reaches the last page. The check skips the write if it is
        // already set.
        if (AbTestFlags.abTest2701SecondFlag() == true) {
            if (!viewModel.getOnboardingDone()) {
                viewModel.setOnboardingDone(true)
            }
        }
    }
}
