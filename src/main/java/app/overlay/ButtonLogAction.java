/*
 * Function0 that writes one debug log line about an overlay button, chosen by kind: 0 reports a
 * click, 1 reports a button deletion and any other value reports a plain deletion of name. Each
 * branch logs only on eng and userdebug builds and returns Unit, so invoking it on a user build
 * has no visible effect.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLogAction implements Function0 {
    public final String name;
    public final int kind;

    public ButtonLogAction(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Object invoke() {
        // Example: name "A" with kind 1 gives "A button deleted", while kind 7 falls to the
        // default branch and gives "A deleted".
        switch (this.kind) {
            case 0:
                String msg = this.name + " button clicked";
                Intrinsics.checkNotNullParameter(msg, "msg");
                String buildType = android.os.Build.TYPE;
                // Build.TYPE is null-checked before comparing, and any build type other than these
                // two skips the log.
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    android.util.Log.d("HPP:OverlayManager", msg);
                }
                return Unit.INSTANCE;
            case 1:
                String msg2 = this.name + " button deleted";
                Intrinsics.checkNotNullParameter(msg2, "msg");
                String buildType2 = android.os.Build.TYPE;
                if (buildType2 != null && (Intrinsics.areEqual(buildType2, "eng") || Intrinsics.areEqual(buildType2, "userdebug"))) {
                    android.util.Log.d("HPP:OverlayManager", msg2);
                }
                return Unit.INSTANCE;
            default:
                String msg3 = this.name + " deleted";
                Intrinsics.checkNotNullParameter(msg3, "msg");
                String buildType3 = android.os.Build.TYPE;
                if (buildType3 != null && (Intrinsics.areEqual(buildType3, "eng") || Intrinsics.areEqual(buildType3, "userdebug"))) {
                    android.util.Log.d("HPP:OverlayManager", msg3);
                }
                return Unit.INSTANCE;
        }
    }
}
