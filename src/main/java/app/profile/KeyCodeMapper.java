/*
 * Translates between integer key codes and button indices 1 to 13, using 0 for an unmapped key,
 * and starts profile loading on a background coroutine. The two static methods are inverses over
 * indices 1 to 13. launchRequest passes this instance, with its Context and GosSettings, to
 * ProfileCoroutine.
 */
package app.profile;

import android.content.Context;

import app.remote.GosSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

public final class KeyCodeMapper {

    public final Context context;
    public final GosSettings inputSource;

    public KeyCodeMapper(Context context, GosSettings inputSource) {
        this.context = context;
        this.inputSource = inputSource;
    }

    /**
     * Five larger codes are matched by if-statements before the switch. For example, 2063 returns
     * 11, while 99 falls through to the switch and returns 3.
     */
    public static int toButtonIndex(int keyCode) {
        if (keyCode == 2048) {
            return 12;
        }
        if (keyCode == 2059) {
            return 13;
        }
        if (keyCode == 2063) {
            return 11;
        }
        if (keyCode == 2065) {
            return 7;
        }
        if (keyCode == 2066) {
            return 8;
        }
        // Codes 98, 101, 104 and 105, and every code not listed, return 0. toKeyCode maps 0 back
        // to 0, so these codes never round-trip to themselves.
        switch (keyCode) {
            case 96:
                return 1;
            case 97:
                return 2;
            case 98:
            case 101:
            default:
                return 0;
            case 99:
                return 3;
            case 100:
                return 4;
            case 102:
                return 5;
            case 103:
                return 6;
            case 104:
            case 105:
                return 0;
            case 106:
                return 9;
            case 107:
                return 10;
        }
    }

    /**
     * Inverse of toButtonIndex for 1 to 13: toKeyCode(5) is 102 and toButtonIndex(102) is 5. Any
     * other index, including 0, gives 0.
     */
    public static int toKeyCode(int buttonIndex) {
        switch (buttonIndex) {
            case 1:
                return 96;
            case 2:
                return 97;
            case 3:
                return 99;
            case 4:
                return 100;
            case 5:
                return 102;
            case 6:
                return 103;
            case 7:
                return 2065;
            case 8:
                return 2066;
            case 9:
                return 106;
            case 10:
                return 107;
            case 11:
                return 2063;
            case 12:
                return 2048;
            case 13:
                return 2059;
            default:
                return 0;
        }
    }

    /**
     * Returns at once. The work runs on Dispatchers.IO in a new scope not tied to any lifecycle,
     * and the launched Job is not kept, so nothing here can wait for or cancel the load.
     */
    public final void launchRequest(int position, String name, Function1 callback) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ProfileCoroutine().loadProfileFromJson(this, callback, name, position, continuation));
    }
}
