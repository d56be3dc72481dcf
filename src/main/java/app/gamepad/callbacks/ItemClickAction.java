package app.gamepad.callbacks;

import android.view.View;

import app.gameprofile.ChangeableGameViewHolder;
import app.gameprofile.PairedDeviceAdapter;
import app.model2.BtPairedPad;
import app.rensatra.GoPadDetailPage;

/**
 * Row click handler of the list adapters; kind selects what item and owner are. Kind 6: a paired
 * gamepad row (the pad, its adapter) opens the pad's detail. Kind 7: a game row of the pad detail
 * (the game, its holder) opens the row's profile spinner.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object owner;

    public ItemClickAction(Object item, int kind, Object owner) {
        this.item = item;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6:
                BtPairedPad pad = (BtPairedPad) this.item;
                ((PairedDeviceAdapter) this.owner).viewModel.handleIntent(new GoPadDetailPage(pad.name, pad.address));
                return;
            case 7:
                ((ChangeableGameViewHolder) this.owner).profileSpinner.performClick();
                return;
            default:
                throw new IllegalStateException("ItemClickAction kind " + this.kind);
        }
    }
}
