package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Indexes 0, 1 and 2 return the activity's view-model store, default creation extras and default
 * view-model factory. Any other index returns the fragment itself.
 */
public final class MainFragmentViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final MainFragment fragment;

    public MainFragmentViewModelProvider(MainFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.index;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                return mainFragment.requireActivity().getViewModelStore();
            case 1:
                return mainFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return mainFragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return mainFragment;
        }
    }
}
