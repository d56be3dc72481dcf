/*
 * Shows apps as rows with an icon, a label and an aim-assist switch, backed by a ListAdapter whose
 * submitted list drives the rows. onCreateViewHolder inflates the row layout, checks that each
 * required child exists and packs them into a binding for AppViewHolder. onBindViewHolder fills a
 * row from its AppInfo. Switch clicks go through ClickToggleListener, which turns the new switch
 * state into a ChangeAppAimEnabledIntent for the view model.
 */
package app.reticle2;


import app.gamepad.callbacks.ItemClickAction;

import aim.intent.AimAssistViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c1_2;

import com.samsung.android.game.honeyplayplus.R;

import diff.DiffCallbacks;

import aim.model.AppInfo;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class AimAssistAppAdapter extends ListAdapter<AppInfo, RecyclerView.ViewHolder> {

    public final Context context;
    public final AimAssistViewModel viewModel;

    /**
     * Only viewModel is null-checked; context is used unchecked for inflation and package lookups.
     */
    public AimAssistAppAdapter(Context context, AimAssistViewModel viewModel) {
        // Row identity and content comparison for list updates come from DiffCallbacks built with
        // argument 1.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new DiffCallbacks(1));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        {
            View view = LayoutInflater.from(context).inflate(R.layout.aim_assist_app_item, parent, false);
            // i records the id currently being looked up, so the exception below names the first
            // child that is missing.
            int i = R.id.iv_app_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon);
            if (imageView != null) {
                i = R.id.sw_aim_enabled;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_aim_enabled);
                if (switchCompat != null) {
                    i = R.id.tv_app_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_label);
                    if (textView != null) {
                        i = R.id.view_divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.view_divider);
                        if (divider != null) {
                            // All four children were found; the root then gets match-parent width
                            // (-1) and wrap-content height (-2) so each row spans the list.
                            c1_2 binding = new c1_2((ConstraintLayout) view, imageView, switchCompat, textView, divider, 2);
                            ((ConstraintLayout) view).setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                            return new AppViewHolder(binding);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; e.g. with the icon present but the switch
            // absent, the message carries the switch's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int position) {

        AppViewHolder holder = (AppViewHolder) viewHolder;
        {
            Context context = this.context;
            ImageView icon = holder.icon;
            TextView label = holder.label;
            SwitchCompat toggle = holder.toggle;
            AppInfo appInfo = (AppInfo) getItem(position);

            // The icon is fetched by package name; any failure, such as a package that is no
            // longer installed, is logged and replaced by the system default activity icon so the
            // row still binds.
            try {
                Drawable icnn = context.getPackageManager()
                        .getApplicationIcon(appInfo.packageName);
                icon.setImageDrawable(icnn);
            } catch (Exception e2) {
                String msg = "onBindViewHolder: Failed to load icon for " + appInfo.packageName;
                String TAG =  "HPP:" + "AimAssistAppListAdapter";
                Log.w(TAG, msg, e2);
                icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
            }
            label.setText(appInfo.label);
            // setChecked only mirrors the stored state; the switch reports through a click
            // listener rather than a checked-change listener, so this programmatic call sends no
            // intent.
            toggle.setChecked(appInfo.aimAssistEnabled);

            View divider = ((View)holder.binding.i);
            // The first row shows no divider; every other row shows one.
            int visibility = (position == 0) ? View.GONE : View.VISIBLE;
            divider.setVisibility(visibility);
            ConstraintLayout main = (ConstraintLayout) holder.binding.e;
            // Row taps are handed to ItemClickAction with the holder, code 2 and this row's
            // AppInfo.
            main.setOnClickListener(new ItemClickAction(holder, 2, appInfo));

            // Listeners are replaced on every bind, so a recycled holder acts on the AppInfo it
            // currently shows.
            toggle.setOnClickListener(new ClickToggleListener(this, appInfo, holder, 0));
        }

    }
}
