package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.main.ui.PermissionNoticeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The activity-scoped view model lambdas of the notice. Index 0 returns the activity's
 * ViewModelStore and 1 its default CreationExtras. Every other index returns its default factory,
 * so an unexpected index quietly resolves to the factory.
 */
public final class PermissionNoticeViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final PermissionNoticeFragment fragment;

    public PermissionNoticeViewModelProvider(PermissionNoticeFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        PermissionNoticeFragment permissionNoticeFragment = this.fragment;
        switch (i) {
            case 0:
                return permissionNoticeFragment.requireActivity().getViewModelStore();
            case 1:
                return permissionNoticeFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return permissionNoticeFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
