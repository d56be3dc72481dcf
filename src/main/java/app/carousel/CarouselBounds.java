package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBounds extends CarouselOrientation {
    public final CarouselLayoutManager layoutManager;
    public final int _mode;

    /**
     * _mode picks the value for every getter: 0 gives the height, left padding, width minus right
     * padding and zero for the last two; any other value gives the height minus bottom padding, 0,
     * the width, and the RTL start and top padding.
     */
    public CarouselBounds(CarouselLayoutManager carouselLayoutManager, int i) {
        // Mode 1 passes orientation 0, every other mode passes 1
        super(i == 1 ? 0 : 1);
        this._mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEnd() {
        switch (this._mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStart() {
        switch (this._mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this._mode) {
            case 0:
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getLayoutEnd() {
        switch (this._mode) {
            case 0:
                return 0;
            default:
                // The layout direction is checked on each call, so the result follows the layout manager's current
                // state.
                return this.layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? this.layoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this._mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
