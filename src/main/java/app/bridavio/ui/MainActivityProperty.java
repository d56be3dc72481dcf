package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import n8.Lambda;
import m8.Function0;

/**
 * A supplier whose index picks the call: 0 gives e(), 1 gives g(), and any other value falls
 * through to f().
 */
public final class MainActivityProperty extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityProperty(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override // m8.Function0
    public final Object invoke() {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return mainActivity.e();
            case 1:
                return mainActivity.g();
            default:
                return mainActivity.f();
        }
    }
}
