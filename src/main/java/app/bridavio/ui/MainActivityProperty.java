package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A supplier whose index picks the call: 0 gives the default view-model factory, 1 the view-model
 * store, and any other value falls through to the default creation extras.
 */
public final class MainActivityProperty extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityProperty(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 1:
                return mainActivity.getViewModelStore();
            default:
                return mainActivity.getDefaultViewModelCreationExtras();
        }
    }
}
