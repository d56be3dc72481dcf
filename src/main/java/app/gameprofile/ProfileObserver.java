/*
 * Receives LiveData values for a ProfileListAdapter, and what it does depends on kind.
 */
package app.gameprofile;

import androidx.lifecycle.Observer;

import java.util.List;

/** Observes LiveData changes from ViewModel and updates the adapter. */
public final class ProfileObserver implements Observer {
    public final int kind;
    public final ProfileListAdapter adapter;

    public ProfileObserver(ProfileListAdapter adapter, int kind) {
        this.kind    = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                // The emitted list becomes selectedStates without being copied, and then every row
                // is redrawn.
                adapter.selectedStates =
                        (List) t;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                ((Integer) t).intValue();
                adapter.getClass();
                break;
            default:
                adapter.getClass();
                break;
        }
    }
}
