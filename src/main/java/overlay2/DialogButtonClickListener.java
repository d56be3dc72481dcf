package overlay2;

import android.os.Build;
import android.util.Log;
import android.view.View;

import app.overlay.RestartDialogAction;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 routes to the positive callback; any other value routes to the negative one.
     */
    public final int action;
    public final FoldUnfoldDialogView dialogView;

    public DialogButtonClickListener(FoldUnfoldDialogView dialogView, int action) {
        this.action = action;
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                String type = Build.TYPE;
                // Logs only on eng and userdebug builds; Build.TYPE is checked for null first.
                if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                    Log.d("HPP:" + "FoldUnfoldDialogView", "Positive button clicked");
                }
                RestartDialogAction onPositiveClick = this.dialogView.onPositiveClick;
                // Either callback may be unset. A click then does nothing beyond the log line.
                if (onPositiveClick != null) {
                    onPositiveClick.invoke();
                }
                break;
            }
            default: {
                String type = Build.TYPE;
                if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                    Log.d("HPP:" + "FoldUnfoldDialogView", "Negative button clicked");
                }
                RestartDialogAction onNegativeClick = this.dialogView.onNegativeClick;
                if (onNegativeClick != null) {
                    onNegativeClick.invoke();
                }
                break;
            }
        }

    }
}
