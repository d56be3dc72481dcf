/*
 * Stateless static helpers. The row helpers read the theme's list item height, set a bold
 * condensed title typeface and copy a row's pressed or hovered state into its title's selected
 * flag. The other helpers forward to WorkManager's launchOperation, to a metadata message's
 * extension lookup, and to the Java reflection objects behind Kotlin property and function
 * references.
 */
package theme;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.work.Operation;
import androidx.work.OperationKt;
import androidx.work.Tracer;
import callables.FunctionRef;
import callables.PropertyRef;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import jvmproto.ProtoExtension;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import proto.ProtoMessage;

/**
 * Theme helpers of the list rows (the row height, the row title font and its highlight), and the
 * library helpers app.reflection.BaseDecoder calls: WorkManager's launchOperation, a metadata
 * extension lookup and ReflectJvmMapping's javaField / javaMethod.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The theme's preferred list item height in pixels. */
    public static int getItemHeight(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, theme references are followed down to the final dimension,
        // so getDimension gets a concrete value.
        context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true);
        // getDimension scales by the display density and the cast truncates: a 48dp value at
        // density 2.625 gives 126 px, and 55.9 px would give 55.
        return (int) value.getDimension(context.getResources().getDisplayMetrics());
    }

    public static int resolveItemHeight(Context context) {
        return getItemHeight(context);
    }

    /** The row title font: the system's condensed family, bold. */
    public static void updateSystemFontCondensedBold(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    public static void applyTo(TextView textView) {
        updateSystemFontCondensedBold(textView);
    }

    /** Marks the title selected (its marquee runs) while the row is pressed or hovered. */
    public static void applyHighlight(View view, TextView textView) {
        // Both states are read at call time; when neither holds, the flag is cleared, so a
        // released row stops its marquee.
        textView.setSelected(view.isPressed() || view.isHovered());
        // Redraws the title so the changed selected state shows right away.
        textView.invalidate();
    }

    /** WorkManager's launchOperation: runs the block on the executor, reported as an Operation. */
    public static Operation launch(Tracer tracer, String label, Executor executor, Function0<Unit> block) {
        return OperationKt.launchOperation(tracer, label, executor, block);
    }

    /** The extension of a metadata message, or null when the message lacks it. */
    public static Object getExtension(ProtoMessage message, ProtoExtension extension) {
        // The check comes first, so a message without the extension yields null.
        return message.hasExtension(extension) ? message.getExtension(extension) : null;
    }

    /** ReflectJvmMapping.javaField of a property. */
    public static Field javaFieldOf(PropertyRef property) {
        return property.getJavaField();
    }

    /** ReflectJvmMapping.javaMethod of a function. */
    public static Method javaMethodOf(FunctionRef function) {
        return function.getJavaMethod();
    }
}
