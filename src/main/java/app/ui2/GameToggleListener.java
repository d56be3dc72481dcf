/*
 * Checked-change callback for one game's switch. It logs the new state on eng and userdebug
 * builds, then passes the game and the new state to the stored two-argument handler.
 */
package app.ui2;

import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import app.installed.InstalledGameInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import util.text.OnToggleChangedHandler;

public final class GameToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final InstalledGameInfo app;
    public final Function2 onToggle;

    /**
     * The handler is held as a two-argument function and receives the InstalledGameInfo followed
     * by a Boolean.
     */
    public GameToggleListener(InstalledGameInfo installedGameInfo, OnToggleChangedHandler onToggleChangedHandler) {
        app = installedGameInfo;
        onToggle = onToggleChangedHandler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
        InstalledGameInfo installedGameInfo = app;
        String msg = "토글 상태 변경: " + installedGameInfo.packageName + " - " + isChecked;
        Intrinsics.checkNotNullParameter(msg, "msg");
        String type = Build.TYPE;
        // debug log only on eng/userdebug builds
        if (type != null && (Intrinsics.areEqual(type, "eng") || Intrinsics.areEqual(type, "userdebug"))) {
            Log.d("HPP:" + "InstalledGamesAdapter", msg);
        }

        // Runs on every change, including programmatic setChecked calls. Callers must detach this
        // listener before setting a state that should not be reported.
        onToggle.invoke(installedGameInfo, Boolean.valueOf(isChecked));
    }
}
