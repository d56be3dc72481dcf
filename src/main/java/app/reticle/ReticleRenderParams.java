/*
 * Immutable value holder for how a reticle is drawn: size, color, stroke width, and a stroke and a
 * fill Paint. It has field-wise equals, hashCode and toString. The constructor rejects null
 * paints, so hashCode can call both paints directly.
 */
package app.reticle;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class ReticleRenderParams {
    public final float size;
    /**
     * Declared second, but passed last to the constructor and printed last by toString.
     */
    public final Paint fillPaint;
    public final int color;
    public final float strokeWidth;
    public final Paint strokePaint;

    /**
     * Argument order is size, color, strokeWidth, strokePaint, fillPaint, which differs from the
     * field declaration order.
     */
    public ReticleRenderParams(float size, int color, float strokeWidth, Paint strokePaint, Paint fillPaint) {
        Intrinsics.checkNotNullParameter(strokePaint, "strokePaint");
        Intrinsics.checkNotNullParameter(fillPaint, "fillPaint");
        this.size = size;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokePaint = strokePaint;
        this.fillPaint = fillPaint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReticleRenderParams)) {
            return false;
        }
        ReticleRenderParams reticleRenderParams = (ReticleRenderParams) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 distinct. Both paints are
        // compared through Intrinsics.areEqual.
        if (Float.compare(this.size, reticleRenderParams.size) != 0 || this.color != reticleRenderParams.color || Float.compare(this.strokeWidth, reticleRenderParams.strokeWidth) != 0 || !Intrinsics.areEqual(this.strokePaint, reticleRenderParams.strokePaint) || !Intrinsics.areEqual(this.fillPaint, reticleRenderParams.fillPaint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based hash over size, color, strokeWidth, strokePaint and fillPaint, in constructor
        // order. Float.hashCode follows the same bit rule as Float.compare, so floats that are
        // equal here also hash alike.
        return this.fillPaint.hashCode() + ((this.strokePaint.hashCode() + (((Float.hashCode(this.size) * 31 + Integer.hashCode(this.color)) * 31) + Float.hashCode(this.strokeWidth)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "ReticleRenderParams(size=" + this.size + ", color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", strokePaint=" + this.strokePaint + ", fillPaint=" + this.fillPaint + ')';
    }
}
