package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import n8.Lambda;
import m8.Function0;

/**
 * Indexes 0, 1 and 2 return g(), f() and e() of R(). Any other index returns the fragment itself
 * rather than a value from R.
 */
public final class MainFragmentViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final MainFragment fragment;

    public MainFragmentViewModelProvider(MainFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override // m8.Function0
    public final Object invoke() {
        int i = this.index;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                return com.samsung.android.game.honeyplayplus.R().g();
            case 1:
                return com.samsung.android.game.honeyplayplus.R().f();
            case 2:
                return com.samsung.android.game.honeyplayplus.R().e();
            default:
                return mainFragment;
        }
    }
}
