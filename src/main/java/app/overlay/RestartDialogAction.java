/*
 * Button handler for the restart-game dialog: both kinds dismiss the dialog, clear the manager's
 * overlayLayout and store the result of detectFoldState in currentGamePackage2, differing only in
 * the debug message they log. That log line is written only on eng or userdebug builds.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import overlay2.FoldUnfoldDialogView;

public final class RestartDialogAction implements Function0 {
    public final FoldUnfoldDialogView dialog;
    public final OverlayManager overlayManager;
    public final int kind;

    public RestartDialogAction(FoldUnfoldDialogView dialog, OverlayManager overlayManager, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.overlayManager = overlayManager;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                String buildType = android.os.Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "showRestartGameDialog: 확인 버튼 클릭 - 팝업 닫기");
                }
                // The dialog is dismissed before the layout reference is cleared, so on this path
                // overlayLayout is not nulled while the dialog is still shown.
                this.dialog.dismiss();
                OverlayManager om = this.overlayManager;
                om.overlayLayout = null;
                // detectFoldState is queried after dismissal, so the stored value reflects the
                // state at the moment the dialog closed.
                om.currentGamePackage2 = om.detectFoldState();
                break;
            default:
                String buildType2 = android.os.Build.TYPE;
                if (buildType2 != null && (Intrinsics.areEqual(buildType2, "eng") || Intrinsics.areEqual(buildType2, "userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "showRestartGameDialog: 취소 버튼 클릭 - 팝업 닫기");
                }
                this.dialog.dismiss();
                OverlayManager om2 = this.overlayManager;
                om2.overlayLayout = null;
                om2.currentGamePackage2 = om2.detectFoldState();
                break;
        }
        return Unit.INSTANCE;
    }
}
