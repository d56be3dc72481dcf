/*
 * RecyclerView adapter that shows installed games, one row each with a name, an app icon, an
 * on/off switch and a click handler. The switch state comes from a private copy of a usage map
 * keyed by package name. Switch flips go out through onToggleChanged. updateGameToggle writes a
 * new state into the map and asks for the matching row to be redrawn, and that rebind reads the
 * state back from the map.
 */
package app.ui2;

import app.gamepad.callbacks.ItemClickAction;
import app.installed.InstalledGameInfo;
import app.usage.GameUsageEntity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.jvm.internal.Intrinsics;

import velrito.profile.OnGameClickListener;

import util.format.StringFormatter;
import util.text.OnToggleChangedHandler;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class InstalledGamesAdapter extends RecyclerView.Adapter {

    /**
     * Row order and count come from this list, which is kept as passed in, not copied.
     */
    public final List apps;
    public final OnGameClickListener onClick;
    public final OnToggleChangedHandler onToggleChanged;
    /**
     * Usage entries keyed by package name. This is a copy of the constructor argument, so puts
     * from updateGameToggle never reach the caller's map.
     */
    public final LinkedHashMap gameUsageMap;


    public InstalledGamesAdapter(List installedGameInfo, LinkedHashMap gameUsageMap, OnGameClickListener onGameClickListener, OnToggleChangedHandler onToggleChangedHandler) {
        this.apps = installedGameInfo;
        this.onClick = onGameClickListener;
        this.onToggleChanged = onToggleChangedHandler;
        this.gameUsageMap = new LinkedHashMap(gameUsageMap);
    }


    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameViewHolder gameViewHolder = (GameViewHolder) viewHolder;

        InstalledGameInfo app = (InstalledGameInfo) this.apps.get(position);
        Intrinsics.checkNotNullParameter(app, "app");

        String packageName = app.packageName;

        LinkedHashMap gameUsageMap = this.gameUsageMap;
        Intrinsics.checkNotNullParameter(gameUsageMap, "gameUsageMap");

        OnGameClickListener onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        OnToggleChangedHandler onToggleChanged = this.onToggleChanged;
        Intrinsics.checkNotNullParameter(onToggleChanged, "onToggleChanged");


        View itemView = gameViewHolder.itemView;
        TextView textGameName = (TextView) itemView.findViewById(R.id.textGameName);
        ImageView imageGameIcon = (ImageView) itemView.findViewById(R.id.imageGameIcon);
        Switch switchGameToggle = (Switch) itemView.findViewById(R.id.switchGameToggle);
        View divider = itemView.findViewById(R.id.view_divider);

        // The divider separates a row from the one above, so it is hidden only on the first row
        // (position 0).
        if (divider != null) {
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        // 1. 게임 이름 설정
        String _appName = app.appName;
        textGameName.setText(_appName);

        // 3. 패키지 아이콘 설정
        try {
            // getApplicationIcon fails for a package that is not installed. Any exception falls
            // back to the default profile icon so the recycled row never keeps its old icon.
            Context context = itemView.getContext();
            PackageManager packageManager = context.getPackageManager();
            Drawable applicationIcon = packageManager.getApplicationIcon(packageName);
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
            imageGameIcon.setImageDrawable(applicationIcon);
        } catch (Exception e) {
            String msg = StringFormatter.concat("아이콘 로드 실패: ", e.getMessage(), "msg");
            Log.e("HPP:" + "InstalledGamesAdapter", msg);
            imageGameIcon.setImageResource(R.drawable.ic_profile_default);
        }

        // 4. 게임 상태 설정
        GameUsageEntity checkGameUsage = (GameUsageEntity) gameUsageMap.get(packageName);
        // A game with no usage entry shows as off.
        boolean isGameEnabled = checkGameUsage != null ? checkGameUsage.isUsed : false;

        // 5. 토글 스위치 설정

        switchGameToggle.setOnCheckedChangeListener(null); // 기존 리스너 제거
        // The old listener is already detached here, so restoring the stored state is not reported
        // as a flip. Without that, a recycled row would report the change under whichever game it
        // last showed.
        switchGameToggle.setChecked(isGameEnabled); // 저장된 상태로 설정
        // A fresh listener is tied to this row's game, so later user flips report the right
        // package.
        switchGameToggle.setOnCheckedChangeListener(new GameToggleListener(app, onToggleChanged)); // 새 리스너 설정

        // 6. 클릭 리스너 설정
        itemView.setOnClickListener(new ItemClickAction(app, 11, onClick));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_game, parent, false);
        Intrinsics.checkNotNull(view);
        GameViewHolder gameViewHolder = new GameViewHolder(view);

        return gameViewHolder;
    }

    /**
     * Stores the new flag for packageName, then redraws the first row whose package matches. A
     * package absent from apps is stored but nothing is redrawn. For example, with apps [a, b, c]
     * and packageName b, position 1 is notified.
     */
    public final void updateGameToggle(String packageName, boolean isEnabled) {
        LinkedHashMap gameUsageMap = this.gameUsageMap;
        GameUsageEntity gameUsageEntity = (GameUsageEntity) gameUsageMap.get(packageName);
        if (gameUsageEntity != null) {
            // The existing entry is replaced, not changed in place: its createdAt, package and app
            // name are carried over with the current time and the new flag.
            long now = System.currentTimeMillis();
            String packageName2 = gameUsageEntity.packageName;
            String appName = gameUsageEntity.appName;
            long id = gameUsageEntity.createdAt;
            Intrinsics.checkNotNullParameter(packageName2, "packageName");
            Intrinsics.checkNotNullParameter(appName, "appName");
            gameUsageMap.put(packageName, new GameUsageEntity(id, now, packageName2, appName, isEnabled));
            Iterator iterator = this.apps.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                } else if (((InstalledGameInfo) iterator.next()).packageName.equals(packageName)) {
                    break;
                } else {
                    position++;
                }
            }

            if (position >= 0) {
                // Triggers onBindViewHolder for that row, which reads the updated map. There the
                // listener is detached around setChecked, so this does not echo back to
                // onToggleChanged.
                notifyItemChanged(position);
            }
        } else {
            // With no prior entry, a new one is made with an empty app name and the current time.
            gameUsageMap.put(packageName, new GameUsageEntity(packageName, "", isEnabled, System.currentTimeMillis()));
            Iterator iterator = this.apps.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                } else if (((InstalledGameInfo) iterator.next()).packageName.equals(packageName)) {
                    break;
                } else {
                    position++;
                }
            }

            if (position >= 0) {
                // Same redraw as above; a position of -1 means no row shows this package.
                notifyItemChanged(position);
            }
        }

    }

}
