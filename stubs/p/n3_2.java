// Stands for the obfuscated slider-listener role p.n3_2 of the maker's seek-bar library: a() when a
// drag starts, c() when it stops, d(progress, fromUser) on each change. It is joined to the
// framework's SeekBar listener, so a ConfigHelper built for a slider can be set on the SeekBar.
package p;

import android.widget.SeekBar;

public interface n3_2 extends SeekBar.OnSeekBarChangeListener {
    void a();

    void c();

    void d(int progress, boolean fromUser);

    @Override
    default void onStartTrackingTouch(SeekBar seekBar) {
        a();
    }

    @Override
    default void onStopTrackingTouch(SeekBar seekBar) {
        c();
    }

    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        d(progress, fromUser);
    }
}
