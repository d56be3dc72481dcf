/*
 * Sends a single invoke argument to one of several actions, chosen by kind and applied together
 * with a target object fixed at construction. Branches run a stored callback, pass a download
 * response to its handler, update fragment views from state objects, redraw an overlay view,
 * forward an edited profile name, run a query or callback given a database connection, store a
 * value in a holder, and render collection elements as text. The one-argument constructor always
 * sets kind 0, and the two-argument one takes any kind. The fragment branches need the fragment's
 * binding to be set.
 */
package app.functional;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.SQLiteConnection;

import kotlin.NoWhenBranchMatchedException;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse;
import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadUriGetter;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment;
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment;

import java.util.ArrayList;

import app.rensatra.GameList;
import app.rensatra.GameListLoading;
import app.rensatra.GameListState;

import app.work.BooleanQuery;
import app.gameprofile.ProfileChangeableGameListAdapter;

import overlay2.OverlayMenuView;
import overlay2.OverlayProfileSettingsView;

import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding;
import databinding.PadDetailBinding;

import mainstate.BtPermissionChangedState;
import mainstate.MainIdleState;
import mainstate.MainState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** One-argument function whose behaviour is chosen by {@code kind} and applied with the captured {@code target}. */
public final class DispatchFunction implements Function1 {
    /**
     * Branch selector: values other than 0 to 11 fall to the default text-rendering branch.
     */
    public final int kind;
    /**
     * The object a branch acts on. Its expected type depends on kind, and a mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object target;

    /**
     * Fixes kind 0 and stores the callback cast to n8.m_2, so a callback of any other type fails
     * here in the constructor.
     */
    public DispatchFunction(Function0 callback) {
        this.kind = 0;
        this.target = (n8.m_2) callback;
    }

    @Override
    public final Object invoke(Object arg) {
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(arg, "it");
                // The argument is only null-checked; the result comes entirely from the stored
                // callback.
                return ((Function0) ((n8.m_2) captured)).invoke();
            case 1:
                return StubDownloadUriGetter.handleResponse((Function1) captured, (StubDownloadResponse) arg);
            case 2:
                return ((db.g_2) captured).e((Integer) arg);
            case 3:
                MainFragment mainFragment = (MainFragment) captured;
                MainState state = (MainState) arg;
                // BtPermissionChangedState updates the description text, MainIdleState changes
                // nothing, and any other MainState type throws NoWhenBranchMatchedException.
                if (state instanceof BtPermissionChangedState) {
                    Log.i("HPP:".concat("MainFragment"), "state: InitialState");
                    FragmentMainBinding mainBinding = mainFragment.binding;
                    // A binding that is not yet set throws instead of returning, so this branch
                    // needs the fragment's views created first.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = mainBinding.descriptionText;
                    BtPermissionChangedState changedState = (BtPermissionChangedState) state;
                    // A changeType of 2 selects the second category-change description, and any
                    // other value selects the first.
                    textView.setText(changedState.changeType == 2 ? mainFragment.getString(R.string.description_category_change_2) : mainFragment.getString(R.string.description_category_change_1));
                    Log.i("HPP:".concat("MainFragment"), StringFormatter.withValue("state: BTPermissionChangedState: ", "msg", changedState.message));
                } else if (!(state instanceof MainIdleState)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 4:
                PadDetailFragment padDetailFragment = (PadDetailFragment) captured;
                GameListState gameState = (GameListState) arg;
                // GameListLoading changes nothing, GameList updates the views and adapter, and any
                // other state throws.
                if (!(gameState instanceof GameListLoading)) {
                    if (!(gameState instanceof GameList)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ArrayList list = ((GameList) gameState).games;
                    String message = StringFormatter.withCount(list.size(), "GameList: ", "msg");
                    String str = Build.TYPE;
                    // The game count is logged only on eng or userdebug builds.
                    if (str != null && (str.equals("eng") || str.equals("userdebug"))) {
                        Log.d("HPP:".concat("PadDetailFragment"), message);
                    }
                    PadDetailBinding padBinding = padDetailFragment.binding;
                    if (padBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An empty list shows only the empty view, and a
                    // non-empty one shows the list layout and the select-all tabs instead.
                    padBinding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    padBinding.gameListLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    padBinding.selectAllCategoryTabs.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                    ((ProfileChangeableGameListAdapter) padDetailFragment.adapterLazy.getValue()).submitList(list);
                }
                return Unit.INSTANCE;
            case 5:
                View overlayMenuView = (OverlayMenuView) captured;
                ((Boolean) arg).booleanValue();
                // Whatever the Boolean holds, the menu view is simply redrawn.
                overlayMenuView.invalidate();
                return Unit.INSTANCE;
            case 6:
                OverlayProfileSettingsView overlayProfileSettingsView = (OverlayProfileSettingsView) captured;
                String newName = (String) arg;
                Intrinsics.checkNotNullParameter(newName, "newName");
                // The callback receives the current profile id and the new name only when the
                // db.m_2.A0 check on newName returns false.
                if (!db.m_2.A0(newName)) {
                    overlayProfileSettingsView.onAction.invoke(overlayProfileSettingsView.currentProfileId, newName);
                }
                return Unit.INSTANCE;
            case 7:
                BooleanQuery query = (BooleanQuery) captured;
                Intrinsics.checkNotNullParameter((SQLiteConnection) arg, "it");
                // The connection is only null-checked; the query runs without using it.
                return query.call();
            case 8:
                y1.s_2 connectionHolder = (y1.s_2) captured;
                h2.a_2 db = (h2.a_2) arg;
                Intrinsics.checkNotNullParameter(db, "db");
                // Stores the incoming value in field g of the holder, replacing any earlier one.
                connectionHolder.g = db;
                return Unit.INSTANCE;
            case 9:
                y1.v_2 configHandler = (y1.v_2) captured;
                y1.a_2 config = (y1.a_2) arg;
                Intrinsics.checkNotNullParameter(config, "config");
                return configHandler.f(config);
            case 10:
                Function0 callback = (Function0) captured;
                Intrinsics.checkNotNullParameter((SQLiteConnection) arg, "it");
                // Apart from the null check the connection is ignored, and the callback's result
                // is returned as is.
                return callback.invoke();
            case 11:
                y5.c_2 openCallback = (y5.c_2) captured;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ((y5.c_2) openCallback.c).getClass();
                // Besides reading openCallback.c, which throws if that field is null, this branch
                // only checks the connection and returns Unit.
                Intrinsics.checkNotNullParameter(connection, "connection");
                return Unit.INSTANCE;
            default:
                // An element that is the captured collection itself prints as "(this Collection)",
                // so a self-containing collection does not recurse when turned into text. Other
                // elements go through String.valueOf, which gives "null" for null.
                return arg == captured ? "(this Collection)" : String.valueOf(arg);
        }
    }

    /**
     * General constructor: kind must be paired with a target of the type its branch casts to.
     */
    public DispatchFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
