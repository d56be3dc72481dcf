/*
 * Compares list items for DiffUtil. The kind chosen at construction picks the item type and the
 * field that marks two items as the same entry; content equality is left to the items' own equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.AppInfo;
import app.model2.BtPairedPad;
import app.model2.MappedProfile;
import app.model2.ProfileItem;

/**
 * The item callbacks of the gamepad and aim-assist lists; kind selects the item type. 1: aim-assist
 * games (same package), 2: paired pads (same
 * address), 3: buttons of a profile (same key), 4: games (same package), 5: profile slots (same
 * id). Contents are the same when the items are equal.
 */
public final class DiffCallbacks extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Each branch casts both items. An item of another type than the kind expects throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                // The aim.model AppInfo, not the imported app.model2 one used by kind 4. A null
                // packageName on the old item throws NullPointerException.
                return ((aim.model.AppInfo) oldItem).packageName.equals(((aim.model.AppInfo) newItem).packageName);
            case 2:
                return ((BtPairedPad) oldItem).address.equals(((BtPairedPad) newItem).address);
            case 3:
                // Compared with ==, since keyIndex is compared as a primitive, not with equals.
                return ((ProfileItem) oldItem).keyIndex == ((ProfileItem) newItem).keyIndex;
            case 4:
                return ((AppInfo) oldItem).packageName.equals(((AppInfo) newItem).packageName);
            default:
                // Kind 5 and any other value not listed fall here, so an unknown kind treats items
                // as MappedProfile.
                return ((MappedProfile) oldItem).id == ((MappedProfile) newItem).id;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Uses the items' own equals. A type that does not override it compares identity, so every
        // new instance counts as changed and is rebound.
        return oldItem.equals(newItem);
    }
}
