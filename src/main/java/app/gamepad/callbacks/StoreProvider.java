/*
 * Acts as a zero-argument Kotlin function that, on each call, reads the owner from a lazy holder
 * and returns either that owner's ViewModelStore or its default creation extras. Only kinds 0, 2,
 * 4, 6, 8, 10, 12 and 14 return the store. Every other value, including 16 or any negative number,
 * returns extras, either from its own case or from the default branch. No result is cached here,
 * so each invoke asks the lazy holder again.
 */
package app.gamepad.callbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import extras.EmptyExtras;
import kotlin.jvm.functions.Function0;
import lazy.LazyValue;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies data of a lazily resolved view model store owner: even kinds return its
 * view model store, odd kinds its default creation extras or the empty extras.
 */
public final class StoreProvider extends Lambda implements Function0 {

    /**
     * Held as Object but always set from a LazyValue, which invoke casts back on every call.
     */
    public final Object owner;
    /**
     * Selects the result: for example kind 3 returns extras, kind 14 the store, and kind 15 falls
     * to default and also returns extras.
     */
    public final int kind;

    public StoreProvider(final LazyValue owner, final int kind) {
        // Arity 0 matches Function0, the no-argument invoke this class implements.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The lazy value is cast to ViewModelStoreOwner, so a value of another type throws
                // ClassCastException, and a null value throws NullPointerException here.
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 1: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                // A null value fails instanceof, so unlike the store branches this path does not
                // throw on null and returns the empty extras.
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    // Owners that provide a default factory supply their own creation extras,
                    // which take priority over the empty instance.
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    // Owners without a default factory fall back to the shared empty extras
                    // instance.
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                // Invoke is declared to return Object, so extras and store share one return type
                // and the caller must know which kind it built.
                return defaultViewModelCreationExtras;
            }
            case 2: {
                // Same as kind 0; the even kinds up to 14 differ only in their case label.
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 3: {
                // Same lookup as kind 1; each odd kind repeats it unchanged.
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 4: {
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 5: {
                // Kind 5 also resolves extras; an owner that is not a
                // HasDefaultViewModelProviderFactory gets EmptyExtras, never null.
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 6: {
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 7: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 8: {
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 9: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 10: {
                // Kind 10, a store branch, throws on a null owner just as kind 0 does.
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 11: {
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 12: {
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            case 13: {
                // Kind 13 follows the same fallback rule: factory extras when available, otherwise
                // EmptyExtras.
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 14: {
                // Kind 14 is the last value that returns the store; 16 is even but falls to
                // default.
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).getViewModelStore();
            }
            default: {
                // Reached by kind 15 and by every value outside 0 to 14; it returns extras the
                // same way as kind 1.
                final ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                Object defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
        }
    }
}
