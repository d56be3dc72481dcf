/*
 * Provides Hilt fragment wiring for three fragment kinds in one class, and variant chooses the
 * kind: 0 is CreditsFragment, 1 is AimAssistFragment and any other value is
 * CategoryChangeFragment. On attach it builds a context wrapper once, then injects once by casting
 * the generated component to that kind's injector. getContext() returns the stored wrapper,
 * onGetLayoutInflater() wraps the inflater's context the same way, and generatedComponent() lazily
 * creates the single FragmentComponentManager. viewComponentManager, hasContext, componentManager
 * and hasInjected are shared by every branch and are each set at most once per instance.
 */
package app.bridavio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;
import com.samsung.android.game.honeyplayplus.main.ui.CreditsFragment;

import aimassist.AimAssistManager;

import app.category.CategoryChangeFragmentInjector;
import app.reticle.AimAssistFragmentInjector;

import component.SubComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wraps the fragment's base context. It is built by the first ensure helper call and never
     * replaced, and the onAttach activity check compares against it.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When true,
     * getContext() still returns the wrapper after super.getContext() has become null; when false,
     * it returns null in that case.
     */
    public boolean hasContext;
    /**
     * Stays null until the first generatedComponent() call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * 0 is credits, 1 is aim assist and any other value is category. It is fixed at construction
     * and read by every override.
     */
    public final int variant;
    public final Object lock = new Object();
    /**
     * Set before injection starts and never reset, so a later attach of the same instance skips
     * injection.
     */
    public boolean hasInjected = false;

    public HiltBaseFragment(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The three branches differ only in which ensure helper runs and which injector and
        // fragment types the casts name.
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                ContextWrapper viewComponentManager = this.viewComponentManager;
                // The wrapper remembers the activity from the first attach. Attaching this
                // instance to a different activity throws IllegalStateException with this message,
                // while a first attach passes because the wrapper is still null.
                Preconditions.checkState(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureCreditsViewComponentManager();
                // Both onAttach overloads may run for one attach. hasInjected makes the injection block run
                // only once per instance.
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CreditsFragmentInjector) generatedComponent()).getClass();
                    ((CreditsFragment) this).getClass();
                }
                break;
            case 1:
                super.onAttach(activity);
                ContextWrapper viewComponentManager2 = this.viewComponentManager;
                Preconditions.checkState(viewComponentManager2 == null || FragmentComponentManager.findActivity(viewComponentManager2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureAimViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    // generatedComponent() must return an object that is both an
                    // AimAssistFragmentInjector and a SubComponent. The provider is read through
                    // the SubComponent's parent container.
                    AimAssistFragmentInjector injector = (AimAssistFragmentInjector) generatedComponent();
                    ((AimAssistFragment) this).getClass();
                    AimAssistManager aimAssistManager = (AimAssistManager) ((SubComponent) injector).parent.aimAssistManager.get();
                }
                break;
            default:
                super.onAttach(activity);
                ContextWrapper viewComponentManager3 = this.viewComponentManager;
                Preconditions.checkState(viewComponentManager3 == null || FragmentComponentManager.findActivity(viewComponentManager3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureCategoryViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CategoryChangeFragmentInjector) generatedComponent()).getClass();
                    ((CategoryChangeFragment) this).getClass();
                }
                break;
        }
    }

    /**
     * Runs the same per-variant steps as the Activity overload, except the activity-match check,
     * which this overload leaves out.
     */
    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                ensureCreditsViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CreditsFragmentInjector) generatedComponent()).getClass();
                    ((CreditsFragment) this).getClass();
                }
                break;
            case 1:
                super.onAttach(context);
                ensureAimViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    AimAssistFragmentInjector injector = (AimAssistFragmentInjector) generatedComponent();
                    ((AimAssistFragment) this).getClass();
                    AimAssistManager aimAssistManager = (AimAssistManager) ((SubComponent) injector).parent.aimAssistManager.get();
                }
                break;
            default:
                super.onAttach(context);
                ensureCategoryViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CategoryChangeFragmentInjector) generatedComponent()).getClass();
                    ((CategoryChangeFragment) this).getClass();
                }
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterH = super.onGetLayoutInflater(savedInstanceState);
                // All three variants wrap the inflater identically, so views inflated by this
                // fragment get the fragment's context wrapper as their context.
                return layoutInflaterH.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterH, this));
            case 1:
                LayoutInflater layoutInflaterH2 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflaterH2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterH2, this));
            default:
                LayoutInflater layoutInflaterH3 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflaterH3.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterH3, this));
        }
    }

    /**
     * Each branch passes super's factory as the fallback, so view models outside the Hilt graph
     * are still created the default way.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                // The volatile field and the lock make sure only one FragmentComponentManager is
                // ever created, even when generatedComponent() is called from two threads at once. The unlocked read skips locking
                // once the field is set. The other two branches repeat this exactly.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // A manager always exists here, since the block above creates one whenever the
                // field is null.
                return this.componentManager.generatedComponent();
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and hasContext is false, so null is
        // returned. Once attached, the wrapper is built if needed and returned in place of the
        // base context. After detach, the wrapper is returned only if hasContext was true.
        switch (this.variant) {
            case 0:
                if (super.getContext() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureCreditsViewComponentManager();
                return this.viewComponentManager;
            case 1:
                if (super.getContext() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureAimViewComponentManager();
                return this.viewComponentManager;
            default:
                if (super.getContext() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureCategoryViewComponentManager();
                return this.viewComponentManager;
        }
    }

    public void ensureAimViewComponentManager() {
        if (this.viewComponentManager == null) {
            // This must use super.getContext(): this class's getContext() calls this helper, so
            // calling it while the wrapper is null would recurse without end.
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is evaluated only when the wrapper is first built, so hasContext reflects the
            // base context at that moment.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as ensureAimViewComponentManager, used by the default variant.
     */
    public void ensureCategoryViewComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body again, used by variant 0.
     */
    public void ensureCreditsViewComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
