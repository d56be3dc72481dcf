package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.PermissionNoticeFragment;

import n8.Lambda;
import m8.Function0;

/**
 * Index 0 returns g() of R() and 1 returns f(). Every other index returns e(), so an unexpected
 * index quietly resolves to e().
 */
public final class PermissionNoticeViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final PermissionNoticeFragment fragment;

    public PermissionNoticeViewModelProvider(PermissionNoticeFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override // m8.Function0
    public final Object invoke() {
        int i = this.index;
        PermissionNoticeFragment permissionNoticeFragment = this.fragment;
        switch (i) {
            case 0:
                return com.samsung.android.game.honeyplayplus.R().g();
            case 1:
                return com.samsung.android.game.honeyplayplus.R().f();
            default:
                return com.samsung.android.game.honeyplayplus.R().e();
        }
    }
}
