package ui.touch;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import ui.animation.Interpolators;

public abstract class MainHandler {
    public MainHandler() {
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading the shared interpolator makes sure its holder class is initialised
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        // Bound to the main looper, so its callback runs on the UI thread whichever thread
        // initialises this class.
        new Handler(Looper.getMainLooper(), new MessageHandlerCallback());
    }

}
