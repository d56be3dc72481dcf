/*
 * An item decoration that draws one line over the list for each entry in its keyline list. Each
 * line is colored from a fixed blend of two colors and stroked at a width read from a dimension
 * resource. The line's direction and end points come from the attached layout manager, so the
 * RecyclerView must use a CarouselLayoutManager or the casts throw ClassCastException.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.game.honeyplayplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

public final class DebugKeylineDecoration extends ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * Built as an unmodifiable wrapper over a new list, so nothing can be added through this
     * reference.
     */
    public final List<Keyline> keylines;

    public DebugKeylineDecoration() {
        List arrayList = new ArrayList();
        arrayList = Collections.unmodifiableList(arrayList);
        this.keylines = arrayList;
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // The stroke width is read from resources on every draw, which replaces the 5 set in the
        // constructor.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (Keyline keyline : this.keylines) {
            // Blend magenta and blue at a fixed ratio of zero
            float ratio = 0.0f;
            float f = 1.0f - ratio;
            float alpha = Color.alpha(Color.BLUE) * ratio + Color.alpha(Color.MAGENTA) * f;
            float red = Color.red(Color.BLUE) * ratio + Color.red(Color.MAGENTA) * f;
            float green = Color.green(Color.BLUE) * ratio + Color.green(Color.MAGENTA) * f;
            float blue = Color.blue(Color.BLUE) * ratio + Color.blue(Color.MAGENTA) * f;
            // With ratio 0, f is 1 and each channel equals magenta's: alpha 255, red 255, green 0,
            // blue 255.
            int argb = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            paint.setColor(argb);
            CarouselLayoutManager carouselLayoutManager;
            // When B0() returns true, the line is vertical at x = 0 from p.f() to p.b(); otherwise
            // it is horizontal at y = 0 from p.c() to p.d().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).B0()) {
                carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                float f2 = carouselLayoutManager.p.f();
                float b = carouselLayoutManager.p.b();
                canvas.drawLine(0.0f, f2, 0.0f, b, paint);
            } else {
                carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                float c = carouselLayoutManager.p.c();
                float d = carouselLayoutManager.p.d();
                canvas.drawLine(c, 0.0f, d, 0.0f, paint);
            }
        }
    }
}
