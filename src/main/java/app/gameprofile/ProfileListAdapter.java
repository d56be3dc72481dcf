/*
 * Binds a list of MappedProfile items to profile rows in a RecyclerView and keeps a per-profile
 * selection list in step with a PairedGamePadsViewModel. onCreateViewHolder inflates a row, checks
 * that each required child view exists, and wraps the views in a ProfileViewHolder. On every bind,
 * onBindViewHolder first scans the whole current list to count selected profiles and to publish
 * which profile ids are mutable. It then sets the row's name, icon, check state and click
 * handlers. selectedStates is read by profile id in onBindViewHolder but written by list position
 * in selectAll, and both selectAll and the bind loop pass it to the view model.
 */
package app.gameprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.collections.CollectionsKt;
import app.profile.KeyCodeMapper;
import app.gameprofile.binding.ProfileItemBinding;
import app.rensatra.PairedGamePadsViewModel;
import androidx.viewbinding.ViewBindings;
import app.reflection.Logger;
import app.work.ProfileItemViews;

import diff.DiffCallbacks;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import app.model2.MappedProfile;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntRange;

import theme.ThemeAttrs;

import android.view.LayoutInflater;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ProfileListAdapter extends ListAdapter {
    public final Context context;
    public final PairedGamePadsViewModel viewModel;
    public final KeyCodeMapper profileActions;
    public final ProfileObserver listener;
    public final ProfileObserver listenerModeOne;
    public final ProfileObserver listenerModeTwo;
    /**
     * Starts empty and is indexed by profile id when binding, so it needs at least id + 1 entries
     * before any row with that id is bound; otherwise get throws IndexOutOfBoundsException.
     */
    public List<Boolean> selectedStates;

    public ProfileListAdapter(Context context, PairedGamePadsViewModel viewModel, KeyCodeMapper appSettingActions) {
        super(new DiffCallbacks(5));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        this.viewModel = viewModel;
        this.profileActions = appSettingActions;
        this.selectedStates = new ArrayList();
        new ArrayList();
        // Three observers are built, each with this adapter and a mode number of 0, 1 or 2, and
        // held in fields for other code to use.
        this.listener = new ProfileObserver(this, 0);
        this.listenerModeOne = new ProfileObserver(this, 1);
        this.listenerModeTwo = new ProfileObserver(this, 2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int iconRes;
        ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
        ConstraintLayout checkContainer = profileViewHolder.checkContainer;
        ImageView checkIcon = profileViewHolder.checkIcon;
        ImageView profileIcon = profileViewHolder.profileIcon;
        TextView nameText = profileViewHolder.nameText;
        ProfileItemBinding profileItemBinding = profileViewHolder.binding;
        int itemCount = getItemCount();
        // Has one slot per profile id from 0 to 4, and only mutable profiles flip their slot to
        // true; for example, with mutable ids 2 and 4 the result is [false, false, true, false,
        // true]. A mutable profile with id 5 or higher makes set throw.
        Boolean[] elements = {false, false, false, false, false};
        ArrayList list = new ArrayList(java.util.Arrays.asList(elements));
        Ref.IntRef selectedCount = new Ref.IntRef();
        // Runs over every item on each bind. selectedCount ends up as the number of ids whose
        // selectedStates entry is true, and the click listener below receives it.
        for (int index = 0; index < itemCount; index++) {
            MappedProfile profileInfo = (MappedProfile) getItem(index);
            if (((Boolean) this.selectedStates.get(profileInfo.id)).booleanValue()) {
                selectedCount.element++;
            }
            if (profileInfo.isMutable) {
                list.set(profileInfo.id, true);
            }
        }
        PairedGamePadsViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The mutable flags are pushed to the view model again each time a row is bound, not only
        // when the list changes.
        viewModel.mutableSelections.setValue(list);
        MappedProfile profileInfo2 = (MappedProfile) getItem(position);
        View divider = (View) profileItemBinding.listDivider;
        ConstraintLayout root = (ConstraintLayout) profileItemBinding.root;
        int id = profileInfo2.id;
        boolean isMutable = profileInfo2.isMutable;
        String name = profileInfo2.name;
        // The row for id 0 never shows a divider.
        divider.setVisibility(id == 0 ? View.GONE : View.VISIBLE);
        String displayName;
        // Picks the label in this order. Id 0 uses the default-profile string. A blank name
        // becomes "Profile_" + id, so id 3 gives "Profile_3". "empty_slot_N" with N from 0 to 5
        // inclusive becomes the empty string followed by N. Anything else, such as "empty_slot_9",
        // is shown unchanged.
        if (id == 0) {
            displayName = this.context.getString(R.string.default_profile);
        } else if (StringsKt.isBlank(name)) {
            displayName = "Profile_" + id;
        } else if (StringsKt.startsWith(name, "empty_slot_", false)) {
            String slotNumberText = name.substring("empty_slot_".length());
            Intrinsics.checkNotNullExpressionValue(slotNumberText, "substring(...)");
            Integer slotNumber = StringsKt.toIntOrNull(slotNumberText);
            if (slotNumber != null && new IntRange(0, 5).contains(slotNumber.intValue())) {
                displayName = this.context.getString(R.string.empty) + slotNumber;
            } else {
                displayName = name;
            }
        } else {
            displayName = name;
        }
        Intrinsics.checkNotNull(displayName);
        nameText.setText(displayName);
        this.profileActions.getClass();
        // Ids 1 to 7 map to the profile2 to profile8 drawables, and any other id, including 0 or a
        // negative one, falls back to profile1.
        switch (id) {
            case 1:
                iconRes = R.drawable.profile2;
                break;
            case 2:
                iconRes = R.drawable.profile3;
                break;
            case 3:
                iconRes = R.drawable.profile4;
                break;
            case 4:
                iconRes = R.drawable.profile5;
                break;
            case 5:
                iconRes = R.drawable.profile6;
                break;
            case 6:
                iconRes = R.drawable.profile7;
                break;
            case 7:
                iconRes = R.drawable.profile8;
                break;
            default:
                iconRes = R.drawable.profile1;
                break;
        }
        profileIcon.setImageResource(iconRes);
        Logger.log("ProfileListAdapter", "profile: " + name + " target to remove.");
        // The check icon is hidden before the mode checks so that a recycled row does not keep a
        // check from its earlier item.
        checkIcon.setVisibility(View.GONE);
        // In removal mode, a mutable row hides its check container and shows the animated check
        // only when its selectedStates entry is true. Outside removal mode, the container is
        // visible only for mutable profiles.
        if (profileInfo2.isRemoving) {
            if (isMutable) {
                checkContainer.setVisibility(View.GONE);
                Logger.log("ProfileListAdapter", "visible checkIcon id: " + this.selectedStates + " ");
                List list2 = (List) this.viewModel.states.getValue();
                if (list2 != null) {
                    Boolean selectedState = (Boolean) list2.get(id);
                }
                if (((Boolean) this.selectedStates.get(id)).booleanValue()) {
                    Logger.log("ProfileListAdapter", "visible checkIcon id: " + id + " ");
                    checkIcon.setVisibility(View.VISIBLE);
                    Logger.log("ProfileListAdapter", ": " + id + " ");
                    showCheckIcon(checkIcon, (Boolean) this.selectedStates.get(id));
                } else {
                    checkIcon.setVisibility(View.GONE);
                }
            }
        } else if (isMutable) {
            checkContainer.setVisibility(View.VISIBLE);
        } else {
            checkContainer.setVisibility(View.GONE);
        }
        // Text colour and both alphas are reset on every bind because a recycled row may still
        // carry the 0.5 dimming set for a disabled item below.
        nameText.setTextColor(ContextCompat.getColor(this.context, R.color.hpp_common_text_color));
        nameText.setAlpha(1.0f);
        profileIcon.setAlpha(1.0f);
        // A row named exactly "Profile_0" is dimmed and gets no click or long-click handling, and
        // the early return skips the listener setup further down.
        if (Intrinsics.areEqual(name, "Profile_0")) {
            root.setOnClickListener(null);
            root.setOnLongClickListener(null);
            root.setClickable(false);
            root.setLongClickable(false);
            checkContainer.setVisibility(View.GONE);
            nameText.setAlpha(0.5f);
            profileIcon.setAlpha(0.5f);
            return;
        }
        // Empty-slot rows are dimmed and lose long-click, but they still receive the click
        // listener set next.
        if (CollectionsKt.listOf("empty_slot_0", "empty_slot_1", "empty_slot_2", "empty_slot_3", "empty_slot_4", "empty_slot_5").contains(name)) {
            root.setOnLongClickListener(null);
            root.setLongClickable(false);
            nameText.setAlpha(0.5f);
            profileIcon.setAlpha(0.5f);
        }
        // The listener captures this item, the holder and the selected count computed in the scan
        // above.
        root.setOnClickListener(new ProfileItemClickListener(profileInfo2, this, profileViewHolder, selectedCount));
        // Long-click is attached only to named profiles; the six empty-slot names have it removed
        // again here.
        if (CollectionsKt.listOf("empty_slot_0", "empty_slot_1", "empty_slot_2", "empty_slot_3", "empty_slot_4", "empty_slot_5").contains(name)) {
            root.setOnLongClickListener(null);
            root.setLongClickable(false);
        } else {
            root.setOnLongClickListener(new ProfileItemLongClickListener(profileInfo2, this, profileViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Inflated without a parent, so the row gets no layout params from the RecyclerView and
        // they are set explicitly before the holder is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_profile, (ViewGroup) null, false);
        // missingId is moved forward before each lookup, so if any required child is absent the
        // exception names the first view that was not found.
        int missingId = R.id.cl_edit_handle;
        ConstraintLayout checkContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_edit_handle);
        if (checkContainer != null) {
            missingId = R.id.iv_edit_handle;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_handle)) != null) {
                missingId = R.id.iv_profile_icon;
                ImageView profileIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_icon);
                if (profileIcon != null) {
                    missingId = R.id.iv_profile_icon_over;
                    ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_icon_over);
                    if (checkIcon != null) {
                        missingId = R.id.list_divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.list_divider);
                        if (divider != null) {
                            missingId = R.id.tv_edit_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_edit_title)) != null) {
                                missingId = R.id.tv_profile_name;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile_name);
                                if (nameText != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ProfileItemBinding profileItemBinding = new ProfileItemBinding(root, checkContainer, profileIcon, checkIcon, divider, nameText);
                                    // A width of -1 is MATCH_PARENT, and the row height is
                                    // resolved from the context's theme.
                                    root.setLayoutParams(new RecyclerView.LayoutParams(-1, ThemeAttrs.resolveItemHeight(context)));
                                    return new ProfileViewHolder(profileItemBinding, ProfileItemViews.inflate(LayoutInflater.from(context), null));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Does nothing when either the current list or selectedStates is empty. Otherwise it walks
     * selectedStates by position, setting each entry to checkable when that position exists in the
     * current list and its item is not an empty slot. Selecting skips position 0, and entry 0 is
     * forced back to false. For example, with checkable true and names [default, A, empty_slot_2],
     * the entries become [false, true, unchanged].
     */
    public final void selectAll(boolean checkable) {
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        if (!currentList.isEmpty() && !this.selectedStates.isEmpty()) {
            Iterable iterable = this.selectedStates;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (Object item : iterable) {
                int nextIndex = index + 1;
                // index can only be negative after int overflow, so this guard throws rather than
                // continuing with a wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((Boolean) item).getClass();
                if (index < this.selectedStates.size()) {
                    // Entry 0 is cleared on every pass, so position 0 stays unselected in both the
                    // select and clear cases.
                    this.selectedStates.set(0, false);
                    if (index < currentList.size() && ((!checkable || index > 0) && !StringsKt.startsWith(((MappedProfile) currentList.get(index)).name, "empty_slot_", false))) {
                        this.selectedStates.set(index, Boolean.valueOf(checkable));
                        String msg = "setCurrentListAllSelected: " + index + " target to index.";
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        // Debug logging only on eng and userdebug builds.
                        String buildType = Build.TYPE;
                        // Build.TYPE is compared with the two build types named in the comment
                        // above, so user builds skip this log.
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("ProfileListAdapter"), msg);
                        }
                    }
                }
                arrayList.add(Unit.INSTANCE);
                index = nextIndex;
            }
            // The view model is notified once, after the loop, and receives the same list instance
            // that this adapter keeps mutating.
            this.viewModel.onSelectionsChanged(this.selectedStates);
        }
    }

    /**
     * Does nothing for an unchecked state or when the check drawable cannot be loaded. Otherwise
     * it animates an int from 0 to 6 over 50 ms and passes the drawable's size and one-sixth step
     * sizes to TileRevealListener. The integer division drops the remainder, so a width of 50
     * gives a step of 8.
     */
    public final void showCheckIcon(ImageView checkIcon, boolean checked) {
        if (checked) {
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.list_icon_check);
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int widthStep = intrinsicWidth / 6;
                int heightStep = intrinsicHeight / 6;
                ValueAnimator animator = ValueAnimator.ofInt(0, 6);
                animator.setDuration(50L);
                animator.addUpdateListener(new TileRevealListener(intrinsicWidth, intrinsicHeight, heightStep, widthStep, drawable, checkIcon));
                animator.start();
            }
        }
    }
}
