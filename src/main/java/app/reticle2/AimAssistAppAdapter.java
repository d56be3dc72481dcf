package app.reticle2;

import text.StringFormatter;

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

import diff.DiffCallback;

import entities.AppInfo;

import app.reflection.BaseDecoder;

import windows.WindowUtils;

import checks.Intrinsics;

import support.LayoutParams;
import support.ListAdapter;
import support.ViewHolder;

/**
 * Lists apps, each with a switch that turns aim assist on or off for that app.
 */
public final class AimAssistAppAdapter extends ListAdapter {

    public final Context context;
    public final AimAssistViewModel viewModel;

    public AimAssistAppAdapter(Context context, AimAssistViewModel viewModel) {
        super(new DiffCallback(1));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent)
    {

        {
            View view = WindowUtils.getLayoutInflater(context).inflate(R.layout.aim_assist_app_item, parent, false);
            // i tracks the ID being looked up, so the exception names the first missing view.
            int i = R.id.iv_app_icon;
            ImageView imageView = (ImageView) BaseDecoder.findViewByIdRecursive(view, R.id.iv_app_icon);
            if (imageView != null) {
                i = R.id.sw_aim_enabled;
                SwitchCompat switchCompat = (SwitchCompat) BaseDecoder.findViewByIdRecursive(view, R.id.sw_aim_enabled);
                if (switchCompat != null) {
                    i = R.id.tv_app_label;
                    TextView textView = (TextView) BaseDecoder.findViewByIdRecursive(view, R.id.tv_app_label);
                    if (textView != null) {
                        i = R.id.view_divider;
                        View divider = BaseDecoder.findViewByIdRecursive(view, R.id.view_divider);
                        if (divider != null) {
                            // The root is then given full width and wrap-content height (-1, -2 in
                            // Android's layout-param convention).
                            c1_2 binding = new c1_2((ConstraintLayout) view, imageView, switchCompat, textView, divider, 2);
                            ((ConstraintLayout) view).setLayoutParams(new LayoutParams(-1, -2));
                            return new AppViewHolder(binding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder viewHolder, int position) {

        AppViewHolder holder = (AppViewHolder) viewHolder;
        {
            Context context = this.context;
            ImageView icon = holder.icon;
            TextView label = holder.label;
            SwitchCompat toggle = holder.toggle;
            AppInfo appInfo = (AppInfo) getItem(position);

            try {
                // If the icon lookup throws, the default activity icon is shown so the row never
                // stays blank.
                Drawable icnn = context.getPackageManager()
                        .semGetApplicationIconForIconTray(appInfo.packageName, 1);
                icon.setImageDrawable(icnn);
            } catch (Exception e2) {
                String msg = StringFormatter.concatNonNull("onBindViewHolder: Failed to load icon for ", appInfo.packageName, "msg");
                String TAG =  "HPP:" + "AimAssistAppListAdapter";
                Log.w(TAG, msg, e2);
                icon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
            }
            label.setText(appInfo.label);
            // setChecked does not fire the click listener, so binding sends no change intent.
            toggle.setChecked(appInfo.enabled);

            View divider = ((View)holder.binding.i);
            // The first row hides its divider so no separator sits above the list.
            int visibility = (position == 0) ? View.GONE : View.VISIBLE;
            divider.setVisibility(visibility);
            ConstraintLayout main = (ConstraintLayout) holder.binding.e;
            // A row click goes to ItemClickAction (action 2). A switch click goes to
            // ClickToggleListener kind 0.
            main.setOnClickListener(new ItemClickAction(holder, 2, appInfo));

            toggle.setOnClickListener(new ClickToggleListener(this, appInfo, holder, 0));
        }

    }
}
