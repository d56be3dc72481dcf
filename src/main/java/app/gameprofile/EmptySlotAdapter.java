/*
 * Spinner adapter that greys out and disables profile entries whose key starts with "empty_slot_",
 * so they appear in the drop-down but cannot be picked. Rows are drawn from the list given to the
 * base class, while the enabled check reads the separate items list at the same position, so the
 * two lists must line up index for index.
 */
package app.gameprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.model.ProfileEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class EmptySlotAdapter extends ArrayAdapter {
    /**
     * Indexed by spinner position, so it must be at least as long as the displayed list or get(i)
     * throws.
     */
    public final List items;

    public EmptySlotAdapter(List list, Context context, ArrayList arrayList) {
        super(context, android.R.layout.simple_spinner_item, arrayList);
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = list;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        // Drop-down views are recycled, so both branches set enabled state and alpha; a reused row
        // would otherwise keep the previous row's look.
        if (StringsKt.startsWith(((ProfileEntry) this.items.get(i)).key, "empty_slot_", false)) {
            dropDownView.setEnabled(false);
            dropDownView.setAlpha(0.5f);
        } else {
            dropDownView.setEnabled(true);
            dropDownView.setAlpha(1.0f);
        }
        Intrinsics.checkNotNull(dropDownView);
        return dropDownView;
    }

    @Override
    public final boolean isEnabled(int i) {
        return !StringsKt.startsWith(((ProfileEntry) this.items.get(i)).key, "empty_slot_", false);
    }
}
