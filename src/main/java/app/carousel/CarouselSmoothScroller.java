/*
 * A smooth scroller whose mode depends on which constructor built it: the context-only one sets 1,
 * and the one that also takes a layout manager sets 0 without keeping that manager. Mode 0 asks
 * for no movement and gives no scroll vector. Mode 1 defers to LinearSmoothScroller for everything
 * except speed.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                return super.calculateSpeedPerPixel(displayMetrics);
            default:
                // Milliseconds per pixel, scaled by screen density: at 400 dpi, 100 / 400 = 0.25
                // ms, so scrolling 1000 px takes about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }
}
