package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselBounds extends CarouselOrientation {
    public final CarouselLayoutManager layoutManager;
    public final int _mode;

    /**
     * _mode picks the value for every getter: 0 gives o, C(), n - D() and zero for the last two;
     * any other value gives o - B(), 0, n, and the C0() and E() results.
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
                return this.layoutManager.o;
            default:
                return this.layoutManager.o - this.layoutManager.B();
        }
    }

    @Override
    public final int getStart() {
        switch (this._mode) {
            case 0:
                return this.layoutManager.C();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this._mode) {
            case 0:
                return this.layoutManager.n - this.layoutManager.D();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int getLayoutEnd() {
        switch (this._mode) {
            case 0:
                return 0;
            default:
                // C0() is checked on each call, so the result follows the layout manager's current
                // state.
                return this.layoutManager.C0() ? this.layoutManager.n : 0;
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this._mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.E();
        }
    }
}
