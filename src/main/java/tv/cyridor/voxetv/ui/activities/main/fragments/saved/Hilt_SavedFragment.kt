package tv.cyridor.voxetv.ui.activities.main.fragments.saved

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import tv.cyridor.voxetv.ui.base.BaseFragment

/**
 * The BaseFragment that SavedFragment extends, so that SavedFragment is injected from FragmentC
 * through SavedFragment_GeneratedInjector when it attaches, and its view models come from the Hilt
 * factory. Unlike the other Hilt_ bases it is Kotlin: SavedFragment passes layoutResId by name,
 * and Kotlin allows named arguments only for Kotlin constructors.
 */
abstract class Hilt_SavedFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId),
    GeneratedComponentManagerHolder {
    private var componentContext: ContextWrapper? = null

    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentManagerLock = Any()

    private var injected = false

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Fragment.onAttach(Context) also calls onAttach(Activity); inject() checks its flag, so
        // only the first of the two injects.
        inject()
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * The wrapper lets views inflated by this fragment reach the fragment's component.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Null while detached, like Fragment's own getContext, unless the app disables that fix.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    protected open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    final override fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            // Safe only because SavedFragment is the one class that extends this base.
            (generatedComponent() as SavedFragment_GeneratedInjector)
                .injectSavedFragment(UnsafeCasts.unsafeCast<SavedFragment>(this))
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
