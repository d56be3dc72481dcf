/*
 * The fragment's isSpinnerTouched flag gates this listener. While it is false, selections that
 * arrive, including those made in code, are dropped. An accepted selection clears the flag, so
 * each touch allows at most one change. The pads list is indexed by spinner position and must
 * match the spinner's items.
 */
package app.gamepad.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.model2.BtPairedPad;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

import java.util.ArrayList;

/**
 * The preferred-controller spinner of the paired-gamepads screen (kind 0): a pad the user picks
 * becomes the preferred controller. Selections the screen makes itself, before the user touched
 * the spinner, are ignored.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ArrayList pads;
    public final PairedGamePadsFragment fragment;
    public final AppCompatSpinner spinner;
    public final int kind;

    public SpinnerSelectionListener(ArrayList pads, PairedGamePadsFragment fragment, AppCompatSpinner spinner, int kind) {
        this.pads = pads;
        this.fragment = fragment;
        this.spinner = spinner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the pads list, including AdapterView's -1, is ignored, as is every
        // selection while the flag is clear.
        if (!this.fragment.isSpinnerTouched || position < 0 || position >= this.pads.size()) {
            return;
        }
        // Cleared before the preferred controller is set, so a selection raised during that call
        // is dropped.
        this.fragment.isSpinnerTouched = false;
        // pads is a raw list, so the element is cast to BtPairedPad here.
        this.fragment.setPreferredController(((BtPairedPad) this.pads.get(position)).address);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
