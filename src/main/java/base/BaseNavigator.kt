package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

abstract class BaseNavigator {

    abstract val fragment: Fragment
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * Null while the fragment is detached or has no NavHost; lookup exceptions are printed, not
     * thrown.
     */
    val navController: NavController?
        get() {
            try {
                if (fragment.activity != null && fragment.isAdded) {
                    return NavHostFragment.findNavController(fragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    fun navigateTo(id: Int, directions: NavDirections, options: NavOptions? = null, waitUntilResumed: Boolean = true) {
        "navigateTo: $directions"
        "navigateTo: $navController"
        "navigateTo: ${navController?.currentDestination?.label}"
        "navigateTo: $id"
        // Navigates immediately, whatever the lifecycle state.
        if (!waitUntilResumed) {
            executeNavigate(id, directions, options)
            return
        }

        // Waiting untill Resume condition is true and
        // then navigate  when  the screen is Resumed
        if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
            // if lifecycleObserver already set, unset it and
            // set it with new direction and options
            if (lifecycleObserver != null)
                fragment.lifecycle.removeObserver(lifecycleObserver!!)

            // Verify if we are in correct destination to perform the Navigation
            val currentDestination = navController?.currentDestination
            // A request from another destination is dropped, not queued; any earlier pending
            // observer is already removed.
            if (currentDestination?.id != id)
                return
            // Navigates once the screen is resumed.
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    fragment.lifecycle.removeObserver(this)
                    executeNavigate(id, directions, options)

                }
            }
            fragment.lifecycle.addObserver(lifecycleObserver!!)

            return
        }

        // if screen is Resumed / On-foreground, perform Navigation right away
        executeNavigate(id, directions, options)
    }


    fun popBackStack() {
        navController?.popBackStack()
    }

    // -------------------------------------------------------------------------------------------
    // private functions
    // -------------------------------------------------------------------------------------------


    private val currentDestination: androidx.navigation.NavDestination?
        get() = navController?.currentDestination

    /**
     * id is the destination navigation must start from; a call made from anywhere else is dropped
     * silently.
     */
    private fun executeNavigate(id: Int, directions: NavDirections, options: NavOptions?) {
        if (navController != null) {
            val currentDestination = currentDestination
            // Only navigate from the expected source destination
            if (currentDestination == null || currentDestination.id != id) {
                return
            }
            navController?.navigate(directions, options)
        }
    }
}
