/*
 * Callback that pushes fresh data into a ProfileChangeableGameListAdapter and redraws it, with
 * kind choosing what is replaced. Kind 0 takes a profile list, sorts it with SortComparator(10)
 * and stores the sorted result as profileList. Any other kind stores the received map as
 * selectedProfiles, the same map KeySpinnerSelectionListener later puts entries into.
 */
package app.gameprofile;

import java.util.List;
import java.util.Map;

import app.gamepad.callbacks.SortComparator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileListUpdater implements Function1 {
    // 0: receives the profile list, otherwise the selected profile map
    public final int kind;
    public final ProfileChangeableGameListAdapter owner;

    public ProfileListUpdater(ProfileChangeableGameListAdapter profileChangeableGameListAdapter, int i) {
        this.kind = i;
        this.owner = profileChangeableGameListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                // A null list or map throws here instead of being stored.
                Intrinsics.checkNotNull(list);
                ProfileChangeableGameListAdapter profileChangeableGameListAdapter = (ProfileChangeableGameListAdapter) target;
                profileChangeableGameListAdapter.profileList = CollectionsKt.sortedWith(list, new SortComparator(10));
                // The whole adapter is redrawn because no per-row change is known.
                profileChangeableGameListAdapter.notifyDataSetChanged();
                break;
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNull(map);
                ((ProfileChangeableGameListAdapter) target).selectedProfiles = map;
                ((ProfileChangeableGameListAdapter) target).notifyDataSetChanged();
                break;
        }
        return Unit.INSTANCE;
    }
}
