package ui.touch;

import android.os.Handler;
import android.os.Looper;
import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class MainHandler {
    public MainHandler() {
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading the shared interpolator makes sure its holder class is initialised
        TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        // Bound to the main looper, so its callback runs on the UI thread whichever thread
        // initialises this class.
        new Handler(Looper.getMainLooper(), new MessageHandlerCallback());
    }

}
