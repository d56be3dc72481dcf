package app.coroutine2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.impl.constraints.controllers.ConstraintController;

/**
 * Maps a controller to the simple name of its class, e.g. "NetworkRequestConstraintController".
 */
public final class ControllerSimpleNames extends Lambda implements Function1 {

    public static final ControllerSimpleNames INSTANCE = new ControllerSimpleNames(1);

    @Override
    public final Object invoke(Object arg) {
        ConstraintController controller = (ConstraintController) arg;
        Intrinsics.checkNotNullParameter(controller, "it");
        return controller.getClass().getSimpleName();
    }

    public ControllerSimpleNames(int i) {
        // The 1 is the arity of this one-argument function.
        super(i);
    }
}
