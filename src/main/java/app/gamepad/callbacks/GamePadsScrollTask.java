/*
 * Runs posted work for PairedGamePadsFragment, with the kind code choosing the job. Kinds 0 and
 * any unlisted value set up spinner touch listeners, and kind 1 refreshes the paired devices. Kind
 * 2 checks that the fragment's view is still attached, then posts a kind 3 task to the scroll
 * view. Kind 3 then smoothly scrolls so the bottom of the content lines up with the bottom of the
 * scroll view.
 */
package app.gamepad.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.binding.LayoutBinding;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class GamePadsScrollTask implements Runnable {
    public final int kind;
    public final PairedGamePadsFragment fragment;

    public GamePadsScrollTask(PairedGamePadsFragment pairedGamePadsFragment, int i) {
        this.kind = i;
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.setupSpinnerTouchListeners();
                return;
            case 1:
                this.fragment.refreshPairedDevices();
                return;
            case 2:
                PairedGamePadsFragment pairedGamePadsFragment = this.fragment;
                View view = pairedGamePadsFragment.getView();
                // The kind 2 task does nothing once the fragment has no view or that view has left
                // the window, so work posted late cannot touch a dead layout.
                if (view != null && view.isAttachedToWindow()) {
                    LayoutBinding p = pairedGamePadsFragment.binding;
                    if (p != null) {
                        ((NestedScrollView) p.scrollView).post(new GamePadsScrollTask(pairedGamePadsFragment, 3));
                        return;
                    } else {
                        // A null binding here raises UninitializedPropertyAccessException naming
                        // "binding"; the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                // Scroll so that the bottom of the content becomes visible
                PairedGamePadsFragment pairedGamePadsFragment2 = this.fragment;
                LayoutBinding p2 = pairedGamePadsFragment2.binding;
                if (p2 != null) {
                    int scrollTargetY = ((LinearLayout) p2.contentLayout).getBottom();
                    LayoutBinding p3 = pairedGamePadsFragment2.binding;
                    if (p3 != null) {
                        // Target offset = content bottom minus viewport height. For example, a
                        // bottom of 1800 and a height of 1000 give 800; with scrollY at 300 the
                        // call scrolls down by 500 over 250 ms. A negative result, when the
                        // content is shorter than the viewport, scrolls upward.
                        int scrollTargetY2 = scrollTargetY - ((NestedScrollView) p3.scrollView).getHeight();
                        LayoutBinding p4 = pairedGamePadsFragment2.binding;
                        if (p4 != null) {
                            NestedScrollView scrollView = (NestedScrollView) p4.scrollView;
                            // The x delta brings the horizontal offset back to 0, and both deltas
                            // are relative to the current position because smoothScrollBy takes
                            // offsets rather than absolute coordinates.
                            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), scrollTargetY2 - scrollView.getScrollY(), 250);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                this.fragment.setupSpinnerTouchListeners();
                return;
        }
    }
}
