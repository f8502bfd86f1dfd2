/*
 * Base fragment that inflates a data-binding layout and wires back handling, language refresh and
 * screen-time tracking into the fragment lifecycle. onAttach registers a back callback, onCreate
 * refreshes the language and passes the arguments to getDataBundle, and onCreateView inflates the
 * binding. onViewCreated records the last screen, then runs observersData, onViewReady and
 * initListener in that order. onResume stamps the open time, which onPause uses to log screens
 * viewed for at least one second. Subclasses supply the layout, navigation and screen name.
 */
package com.ralretia.vn.compass.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hjq.language.MultiLanguages
import com.ralretia.vn.compass.utils.Tracking

abstract class BaseFragment<V : ViewDataBinding, N : BaseNavigation> : Fragment() {

    lateinit var binding: V
        private set

    /**
     * Lets callers check before touching binding, since reading a lateinit property before
     * onCreateView assigns it throws.
     */
    fun isBindingReady() = this::binding.isInitialized

    abstract fun getLayoutId(): Int

    abstract fun observersData()

    abstract fun getNavigation(): N

    /**
     * Wall-clock millis set in onResume; onPause subtracts it to get the visible time.
     */
    private var timeOpenScreen = 0L

    open fun initListener() {}


    /**
     * Return true to consume the back press; false falls through to
     * getNavigation().popBackStack().
     */
    open fun onBackPressed(): Boolean = false

    open fun getDataBundle(bundle: Bundle?) {

    }

    /**
     * Checked once in onAttach; changing it afterwards does not add or remove the callback.
     */
    open var isUseBackPress: Boolean = true

    /**
     * Call when the first time init view
     */
    open fun onViewReady() {}



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure is swallowed so that creation goes on.
        runCatching {
            MultiLanguages.updateAppLanguage(requireContext())
        }
        this.getDataBundle(this.arguments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isUseBackPress) {
            // With this fragment as owner, the callback is active only while the fragment is
            // started and is removed when it is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@BaseFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (!this@BaseFragment.onBackPressed()) {
                            getNavigation().popBackStack()
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        binding.apply {
            // Lets LiveData expressions in the layout follow this fragment's view lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracking.setLastScreen()
        observersData()
        onViewReady()
        initListener()
    }

    fun haveInternet(): Boolean {
        var isInternetAvailable = false
        try {
            val connectivityManager =
                (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
            val networkInfos = connectivityManager.allNetworkInfo

            var isWIFIAvailable = false
            var isMobileINTERNETAvailable = false

            // Only WIFI and MOBILE typed networks count, so a connected Ethernet network alone
            // still yields false.
            for (i in networkInfos.indices) {
                if (networkInfos[i].typeName.equals("WIFI", true)
                    && networkInfos[i].isConnected
                ) {
                    isWIFIAvailable = true
                }
                if (networkInfos[i].typeName.equals("MOBILE", true)
                    && networkInfos[i].isConnected
                ) {
                    isMobileINTERNETAvailable = true
                }
            }

            isInternetAvailable = isWIFIAvailable || isMobileINTERNETAvailable
        } catch (e: java.lang.Exception) {
            System.err.println(e.toString())
        }

        return isInternetAvailable
    }

    override fun onResume() {
        timeOpenScreen = System.currentTimeMillis()
        try {
            MultiLanguages.updateAppLanguage(requireContext())
        } catch (e: Exception) {
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        val timeCountScreen = System.currentTimeMillis() - timeOpenScreen
        // Example: 800 ms on screen skips logging, while 1500 ms logs 1500.
        if (screenName() != null && timeCountScreen >= 1000) {
            Tracking.logScreen(screenName(), timeCountScreen)
        }

    }

    abstract fun screenName(): String
}
