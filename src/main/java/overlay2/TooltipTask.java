package overlay2;

import android.graphics.Paint;
import android.graphics.RectF;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable run against a settings overlay view, with kind choosing the job. Kind 0 marks a pending
 * long-press as triggered if its profile id is still a valid index into profiles. Kind 1 places a
 * tooltip above the pressed button and posts a kind-2 task to hide it after tooltipDelay. Any
 * other kind clears the tooltip.
 */
public final class TooltipTask implements Runnable {
    public final int kind; // 0 = long-press check, 1 = show tooltip, other = hide tooltip
    public final OverlayProfileSettingsView owner;

    public TooltipTask(OverlayProfileSettingsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OverlayProfileSettingsView owner = this.owner;
                Integer num = owner.pendingProfileId;
                // Does nothing if the press has no pending id, has already fired, or its id is out
                // of range. With three profiles, only ids 0 to 2 qualify.
                if (num != null && !owner.longPressTriggered && CollectionsKt.getIndices(owner.profiles).contains(num)) {
                    owner.longPressTriggered = true;
                    owner.invalidate();
                    return;
                }
                return;
            case 1:
                owner = this.owner;
                String str = owner.longPressKey;
                RectF rectF = owner.longPressRect;
                if (str != null && rectF != null) {
                    float f = owner.labelTextSize;
                    if (owner.isButtonEnabled(str)) {
                        String string;
                        // The key prefix picks the text. Any key other than save_, load_ or reset_
                        // yields an empty string, and no tooltip is shown.
                        if (StringsKt.startsWith(str, "save_", false)) {
                            string = owner.getContext().getString(R.string.overlay_button_save_tooltip);
                        } else if (StringsKt.startsWith(str, "load_", false)) {
                            string = owner.getContext().getString(R.string.overlay_button_load_tooltip);
                        } else {
                            string = StringsKt.startsWith(str, "reset_", false) ? owner.getContext().getString(R.string.overlay_button_reset_tooltip) : "";
                        }
                        Intrinsics.checkNotNull(string);
                        if (string.length() != 0) {
                            Paint paint = new Paint(1);
                            paint.setTextSize(f);
                            // Width is the text width plus twice closeCornerRadius, and height is
                            // the text size plus the same amount. Example: text 100 px wide,
                            // radius 8 and text size 24 give width 116 and height 40. Over a
                            // button centred at x 200, the tooltip spans 142 to 258.
                            float padding = owner.closeCornerRadius * 2;
                            float width = paint.measureText(string) + padding;
                            float height = padding + f;
                            float left = rectF.centerX() - width / 2.0f;
                            // Tooltip sits above the pressed button with a small gap
                            float top = rectF.top - height - owner.dp(4.0f);
                            owner.tooltipBounds.set(left, top, width + left, height + top);
                            owner.tooltipKey = str;
                            System.currentTimeMillis();
                            owner.invalidate();
                            // The kind-2 task clears tooltipKey after tooltipDelay.
                            owner.postDelayed(new TooltipTask(owner, 2), owner.tooltipDelay);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                owner = this.owner;
                // Redraws only when a tooltip is actually showing.
                if (owner.tooltipKey != null) {
                    owner.tooltipKey = null;
                    owner.invalidate();
                    return;
                }
                return;
        }
    }
}
