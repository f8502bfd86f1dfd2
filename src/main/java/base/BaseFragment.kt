/*
 * Base for data-binding fragments that drive a fixed order of setup hooks. onAttach may register a
 * back handler that pops the navigator's back stack. onCreate reapplies the app language and
 * passes the arguments to readArguments. onCreateView inflates getLayoutId() and binds it to the
 * view lifecycle. onViewCreated then calls initData, setupListeners and onViewReady in that order.
 * onResume and onPause report the screen name to ScreenTracker.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import analytics.screen.ScreenTracker
import com.hjq.language.MultiLanguages

abstract class BaseFragment<V : ViewDataBinding, N : BaseNavigator> : Fragment() {

    private lateinit var binding: V

    fun getBinding(): V = binding

    /**
     * Lets callers check before calling getBinding, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    fun isBindingInitialized(): Boolean = this::binding.isInitialized

    abstract fun getLayoutId(): Int
    abstract fun getNavigator(): N

    abstract fun initData()
    private val backPressEnabled: Boolean = true
    /**
     * The field is always true, so back handling is on unless a subclass overrides this.
     */
    open fun shouldHandleBackPress(): Boolean = backPressEnabled

    open fun shouldSkipBackPress(): Boolean = false
    open fun readArguments(bundle: Bundle?) {}
    open fun setupListeners() {}
    abstract fun getScreenName(): String?
    open fun onViewReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (shouldHandleBackPress()) {
            // Tied to this fragment's lifecycle, so the callback only acts while the fragment is
            // started and is removed when it is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When skipping, the enabled callback still consumes the press, so back does
                    // nothing at all.
                    if (!shouldSkipBackPress()) {
                        getNavigator().popBackStack()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure in the language update is swallowed, so it cannot stop the fragment from
        // being created.
        runCatching {
            MultiLanguages.updateAppLanguage(requireContext())
        }
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view lifecycle, so bound observers stop at onDestroyView rather than at
        // fragment destruction.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListeners()
        onViewReady()
    }

    override fun onResume() {
        lastResumeTime = System.currentTimeMillis()
        // Reapplies the language on every resume, before super, with errors ignored.
        try { MultiLanguages.updateAppLanguage(requireContext()) } catch (e: Exception) {}
        super.onResume()
        // A null screen name is reported as an empty string.
        ScreenTracker.trackScreen(getScreenName() ?: "")
    }

    override fun onPause() {
        super.onPause()
        ScreenTracker.logScreenExit(getScreenName() ?: "")
    }

    private var lastResumeTime: Long = 0L
}
