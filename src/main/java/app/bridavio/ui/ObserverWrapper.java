/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value to target. kind picks which
 * function type target is cast to before the call. getFunctionDelegate returns the same target for
 * every kind, and equals and hashCode go only through that delegate, so two wrappers around the
 * same function compare equal and hash alike whatever their kind.
 */
package app.bridavio.ui;

import androidx.lifecycle.Observer;

import app.functional.DispatchFunction;
import app.gamepad.profile.ProfileNameHandler;
import app.reticle.AimAssistCallback;
import app.reticle.ReticleSettingsCallback;
import ui.category.changes.CategoryChangeStateHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Kinds 0 and 5 expect a DispatchFunction, 1 an AimAssistCallback, 2 a
     * ReticleSettingsCallback, 3 any Function1, 4 a ProfileNameHandler, and any other value a
     * CategoryChangeStateHandler.
     */
    public final int kind;
    /**
     * A mismatch with kind is not caught here and throws ClassCastException at the first
     * onChanged.
     */
    public final Function1 target;

    public ObserverWrapper(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // FunctionAdapter
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            case 2:
                return this.target;
            case 3:
                return this.target;
            case 4:
                return this.target;
            case 5:
                return this.target;
            default:
                return this.target;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ((DispatchFunction) this.target).invoke(value);
                return;
            case 1:
                ((AimAssistCallback) this.target).invoke(value);
                return;
            case 2:
                ((ReticleSettingsCallback) this.target).invoke(value);
                return;
            case 3:
                ((Function1) this.target).invoke(value);
                return;
            case 4:
                ((ProfileNameHandler) this.target).invoke(value);
                return;
            case 5:
                ((DispatchFunction) this.target).invoke(value);
                return;
            default:
                ((CategoryChangeStateHandler) this.target).invoke(value);
                return;
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, so a plain Observer or null
     * gives false; otherwise the two delegates decide by their own equals.
     */
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                // A null target throws NullPointerException here instead of returning false.
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            case 1:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            case 2:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            case 3:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            case 4:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            case 5:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            default:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    /**
     * Derived from the same delegate as equals, so wrappers that compare equal always hash the
     * same; a null target throws.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            case 4:
                return getFunctionDelegate().hashCode();
            case 5:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
