package app.bridavio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e1_2;

import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment;
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment;
import com.samsung.android.game.honeyplayplus.main.ui.CreditsFragment;

import aimassist.AimAssistManager;

import app.category.CategoryChangeFragmentInjector;
import app.reticle.AimAssistFragmentInjector;

import component.SubComponent;

import e1.u_2;

import m1.e_2;

import s7.f_2;
import s7.h_2;

import u7.b_2;

/**
 * One base class serves three fragments chosen by variant. 0 is CreditsFragment, 1 is
 * AimAssistFragment, and any other value is CategoryChangeFragment. The casts below throw
 * ClassCastException if variant does not match the concrete subclass.
 */
public abstract class HiltBaseFragment extends u_2 implements b_2 {
    public h_2 viewComponentManager;
    public boolean hasContext;
    public volatile f_2 componentManager;
    public final int variant;
    public final Object lock = new Object();
    public boolean hasInjected = false;

    public HiltBaseFragment(int variant) {
        this.variant = variant;
    }

    @Override
    public final void A(Activity activity) {
        switch (this.variant) {
            case 0:
                this.G = true;
                h_2 viewComponentManager = this.viewComponentManager;
                // A reattach is accepted only if no wrapper exists yet or the wrapper's base is
                // this same activity. A fragment retained across activities fails here.
                e_2.i(viewComponentManager == null || f_2.b(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureCreditsViewComponentManager();
                // Both A and B may run for one attach. hasInjected makes the injection block run
                // only once per instance.
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CreditsFragmentInjector) c()).getClass();
                    ((CreditsFragment) this).getClass();
                }
                break;
            case 1:
                this.G = true;
                h_2 viewComponentManager2 = this.viewComponentManager;
                e_2.i(viewComponentManager2 == null || f_2.b(viewComponentManager2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureAimViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    AimAssistFragmentInjector injector = (AimAssistFragmentInjector) c();
                    ((AimAssistFragment) this).getClass();
                    AimAssistManager aimAssistManager = (AimAssistManager) ((SubComponent) injector).parent.aimAssistManager.get();
                }
                break;
            default:
                this.G = true;
                h_2 viewComponentManager3 = this.viewComponentManager;
                e_2.i(viewComponentManager3 == null || f_2.b(viewComponentManager3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureCategoryViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CategoryChangeFragmentInjector) c()).getClass();
                    ((CategoryChangeFragment) this).getClass();
                }
                break;
        }
    }

    @Override
    public final void B(Context context) {
        switch (this.variant) {
            case 0:
                super.B(context);
                ensureCreditsViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CreditsFragmentInjector) c()).getClass();
                    ((CreditsFragment) this).getClass();
                }
                break;
            case 1:
                super.B(context);
                ensureAimViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    AimAssistFragmentInjector injector = (AimAssistFragmentInjector) c();
                    ((AimAssistFragment) this).getClass();
                    AimAssistManager aimAssistManager = (AimAssistManager) ((SubComponent) injector).parent.aimAssistManager.get();
                }
                break;
            default:
                super.B(context);
                ensureCategoryViewComponentManager();
                if (!this.hasInjected) {
                    this.hasInjected = true;
                    ((CategoryChangeFragmentInjector) c()).getClass();
                    ((CategoryChangeFragment) this).getClass();
                }
                break;
        }
    }

    @Override
    public final LayoutInflater H(Bundle savedInstanceState) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterH = super.H(savedInstanceState);
                // All three variants wrap the inflater identically, so views inflated by this
                // fragment get the h_2 wrapper as their context.
                return layoutInflaterH.cloneInContext(new h_2(layoutInflaterH, this));
            case 1:
                LayoutInflater layoutInflaterH2 = super.H(savedInstanceState);
                return layoutInflaterH2.cloneInContext(new h_2(layoutInflaterH2, this));
            default:
                LayoutInflater layoutInflaterH3 = super.H(savedInstanceState);
                return layoutInflaterH3.cloneInContext(new h_2(layoutInflaterH3, this));
        }
    }

    @Override
    public final e1_2 e() {
        switch (this.variant) {
            case 0:
                return e_2.z(this, super.e());
            case 1:
                return e_2.z(this, super.e());
            default:
                return e_2.z(this, super.e());
        }
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                // The volatile field and the lock make sure only one f_2 is ever created, even
                // when c() is called from two threads at once. The unlocked read skips locking
                // once the field is set. The other two branches repeat this exactly.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new f_2(this);
                        }
                    }
                }
                return this.componentManager.c();
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new f_2(this);
                        }
                    }
                }
                return this.componentManager.c();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new f_2(this);
                        }
                    }
                }
                return this.componentManager.c();
        }
    }

    @Override
    public final Context n() {
        switch (this.variant) {
            case 0:
                // This returns null only when there is no base context and no wrapper has recorded
                // one. Otherwise the wrapper, not the base context, is returned.
                if (super.n() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureCreditsViewComponentManager();
                return this.viewComponentManager;
            case 1:
                if (super.n() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureAimViewComponentManager();
                return this.viewComponentManager;
            default:
                if (super.n() == null) {
                    if (!this.hasContext) {
                        return null;
                    }
                }
                ensureCategoryViewComponentManager();
                return this.viewComponentManager;
        }
    }

    public void ensureAimViewComponentManager() {
        // The wrapper is created once, from whatever base context exists at the first call, and
        // later calls keep it. The three ensure methods are identical.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new h_2(super.n(), this);
            this.hasContext = e_2.L(super.n());
        }
    }

    public void ensureCategoryViewComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new h_2(super.n(), this);
            this.hasContext = e_2.L(super.n());
        }
    }

    public void ensureCreditsViewComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new h_2(super.n(), this);
            this.hasContext = e_2.L(super.n());
        }
    }
}
