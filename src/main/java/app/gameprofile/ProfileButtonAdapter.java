/*
 * RecyclerView adapter for a profile's editable controls. Each row shows a button or stick icon,
 * its name, the key it is mapped to and a spinner for picking a new key. Rows come from setItems
 * and are diffed by DiffCallbacks, while the spinner choices are rebuilt from the full items list
 * given at construction. Rows with keyIndex above 10 also show three inversion switches wired to
 * SwitchToggleListener and ClickDispatcher. onCreateViewHolder checks every required child view,
 * and onBindViewHolder resets all text, switch states and listeners because holders are reused.
 */
package app.gameprofile;

import app.gamepad.callbacks.ButtonPosition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.game.honeyplayplus.R;

import app.profile.KeyCodeMapper;
import app.model2.ProfileItem;
import app.rensatra.EditProfileViewModel;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProfileButtonBinding;
import diff.DiffCallbacks;
import android.view.LayoutInflater;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProfileButtonAdapter extends ListAdapter {
    public final Context context;
    public final List items;
    public final KeyCodeMapper contextProvider;
    public final EditProfileViewModel viewModel;

    public ProfileButtonAdapter(Context context, EditProfileViewModel editProfileViewModel, List list, KeyCodeMapper profileActions) {
        // DiffCallbacks(3) decides which rows a submitList call redraws; its matching rules live
        // in that class.
        super(new DiffCallbacks(3));
        // Only the view model is null-checked; context, list and mapper are stored as given.
        Intrinsics.checkNotNullParameter(editProfileViewModel, "viewModel");
        this.context = context;
        this.viewModel = editProfileViewModel;
        // The spinner choices are rebuilt from this full list on every bind, separately from the
        // item shown at position getItem(i).
        this.items = list;
        this.contextProvider = profileActions;
    }

    /** Shows the buttons and sticks of the loaded profile with their mappings. */
    public final void setItems(List list) {
        submitList(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders always come from onCreateViewHolder below, so this cast holds.
        ProfileButtonViewHolder profileButtonViewHolder = (ProfileButtonViewHolder) viewHolder;
        ProfileButtonBinding profileButtonBinding = profileButtonViewHolder.binding;
        // getItem reads the list last passed to setItems, so i is a position in that list, not in
        // items.
        ProfileItem profileItem = (ProfileItem) getItem(i);
        profileButtonViewHolder.iconView.setImageDrawable(this.context.getDrawable(profileItem.iconResId));
        profileButtonViewHolder.titleView.setText(profileItem.keyName);
        TextView textView = profileButtonViewHolder.selectedKeyView;
        // changedKeyIndex picks the label. 1 to 10 are the face, bumper, trigger and stick-click
        // buttons, 11 is the d-pad, and 12 and 13 are the left and right sticks. Any other value,
        // 0 included, shows an empty label.
        int changedKeyIndex = profileItem.changedKeyIndex;
        KeyCodeMapper profileActions = this.contextProvider;
        // Labels are resolved with the mapper's context, not with this adapter's context.
        Context context = profileActions.context;
        String string;
        switch (changedKeyIndex) {
            case 1:
                string = context.getString(R.string.gamepad_a_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 2:
                string = context.getString(R.string.gamepad_b_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 3:
                string = context.getString(R.string.gamepad_x_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 4:
                string = context.getString(R.string.gamepad_y_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5:
                string = context.getString(R.string.gamepad_left_bumper_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 6:
                string = context.getString(R.string.gamepad_right_bumper_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 7:
                string = context.getString(R.string.gamepad_left_trigger_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 8:
                string = context.getString(R.string.gamepad_right_trigger_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9:
                string = context.getString(R.string.gamepad_left_stick_click_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 10:
                string = context.getString(R.string.gamepad_right_stick_click_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 11:
                string = context.getString(R.string.gamepad_direction_pad_button);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 12:
                string = context.getString(R.string.gamepad_left_stick);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 13:
                string = context.getString(R.string.gamepad_right_stick);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            default:
                string = "";
                break;
        }
        textView.setText(string);
        ConstraintLayout constraintLayout = profileButtonViewHolder.switchLayout;
        int keyIndex = profileItem.keyIndex;
        // keyIndex 11 and up (d-pad and sticks) gets the inversion panel. Otherwise the panel is
        // set to GONE so it takes no space. Both branches run on every bind because a recycled
        // holder may still carry the other state.
        if (keyIndex > 10) {
            constraintLayout.setVisibility(View.VISIBLE);
            // Each switch mirrors a flag on the item: checkH horizontal, checkV vertical, checkR
            // rotation.
            profileButtonBinding.inverseHorizontalSwitch.setChecked(profileItem.checkH);
            profileButtonBinding.inverseVerticalSwitch.setChecked(profileItem.checkV);
            profileButtonBinding.inverseRotationSwitch.setChecked(profileItem.checkR);
            // ClickDispatcher takes the holder and a code: 0 horizontal, 1 vertical, 2 rotation,
            // and 3 for the whole row further down.
            ClickDispatcher horizontalClick = new ClickDispatcher(profileButtonViewHolder, 0);
            profileButtonBinding.inverseHorizontalLayout.setOnClickListener(horizontalClick);
            profileButtonBinding.inverseHorizontalTitle.setOnClickListener(horizontalClick);
            // A view keeps only one click listener, so this replaces the ClickDispatcher just set
            // on the layout. The title keeps ClickDispatcher code 0, while the layout ends with
            // SwitchToggleListener code 0. The vertical (1) and rotation (2) rows below follow the
            // same pattern.
            profileButtonBinding.inverseHorizontalLayout.setOnClickListener(new SwitchToggleListener(profileItem, profileButtonViewHolder, this, 0));
            ClickDispatcher verticalClick = new ClickDispatcher(profileButtonViewHolder, 1);
            profileButtonBinding.inverseVerticalLayout.setOnClickListener(verticalClick);
            profileButtonBinding.inverseVerticalTitle.setOnClickListener(verticalClick);
            profileButtonBinding.inverseVerticalLayout.setOnClickListener(new SwitchToggleListener(profileItem, profileButtonViewHolder, this, 1));
            ClickDispatcher rotationClick = new ClickDispatcher(profileButtonViewHolder, 2);
            profileButtonBinding.inverseRotationLayout.setOnClickListener(rotationClick);
            profileButtonBinding.inverseRotationTitle.setOnClickListener(rotationClick);
            profileButtonBinding.inverseRotationLayout.setOnClickListener(new SwitchToggleListener(profileItem, profileButtonViewHolder, this, 2));
            SwitchCompat verticalSwitch = profileButtonBinding.inverseVerticalSwitch;
            // The switches use the other SwitchToggleListener constructor, with the adapter before
            // the holder, and codes 3 vertical, 4 rotation and 5 horizontal.
            verticalSwitch.setOnClickListener(new SwitchToggleListener(profileItem, this, profileButtonViewHolder, 3));
            SwitchCompat rotationSwitch = profileButtonBinding.inverseRotationSwitch;
            rotationSwitch.setOnClickListener(new SwitchToggleListener(profileItem, this, profileButtonViewHolder, 4));
            profileButtonBinding.inverseHorizontalSwitch.setOnClickListener(new SwitchToggleListener(profileItem, this, profileButtonViewHolder, 5));
        } else {
            constraintLayout.setVisibility(View.GONE);
        }
        AppCompatSpinner appCompatSpinner = profileButtonViewHolder.keySpinner;
        List list = this.items;
        // Starts at 1, the left stick's position, which is kept only when changedKeyIndex is 12.
        int selection = 1;
        ArrayList buttonItems = new ArrayList();
        for (Object item : list) {
            // This pass keeps buttons, keyIndex 10 or below, in the order they appear in items.
            if (((ProfileItem) item).keyIndex <= 10) {
                buttonItems.add(item);
            }
        }
        ArrayList keyNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttonItems, 10));
        Iterator iterator = buttonItems.iterator();
        while (iterator.hasNext()) {
            keyNames.add(((ProfileItem) iterator.next()).keyName);
        }
        // Keys above 10 (d-pad and sticks) only offer each other as choices
        if (profileItem.keyIndex > 10) {
            ArrayList stickItems = new ArrayList();
            for (Object stickItem : list) {
                if (((ProfileItem) stickItem).keyIndex > 10) {
                    stickItems.add(stickItem);
                }
            }
            ArrayList stickNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickItems, 10));
            Iterator stickIterator = stickItems.iterator();
            while (stickIterator.hasNext()) {
                stickNames.add(((ProfileItem) stickIterator.next()).keyName);
            }
            // For d-pad and stick rows the button names built above are discarded, so the spinner
            // lists only entries with keyIndex above 10.
            keyNames = stickNames;
        }
        // A fresh ArrayAdapter is set on every bind, so a recycled spinner never keeps another
        // row's choices.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, keyNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        appCompatSpinner.setAdapter(arrayAdapter);
        // Map the selected key to its position in the spinner list: d-pad 0, left stick 1, right stick 2, buttons 1-based
        int selectedKey = profileItem.changedKeyIndex;
        if (selectedKey != 12) {
            // For example, 11 gives 0, 13 gives 2, and button 4 gives 3. These positions assume
            // items lists buttons 1 to 10, then the d-pad, left stick and right stick, in keyIndex
            // order.
            selection = selectedKey != 11 ? selectedKey != 13 ? selectedKey - 1 : 2 : 0;
        }
        // changedKeyIndex 0 gives -1, and any value below 0 also goes negative; these fall back to
        // the first entry.
        if (selection >= 0) {
            // Passing false skips the selection animation.
            appCompatSpinner.setSelection(selection, false);
        } else {
            appCompatSpinner.setSelection(0, false);
        }
        // This listener is attached after the adapter and selection are in place, and it replaces
        // the one left from the holder's previous bind.
        appCompatSpinner.setOnItemSelectedListener(new ButtonPosition(profileItem, profileButtonViewHolder, this, 1));
        // Tapping anywhere on the row goes to ClickDispatcher with code 3.
        profileButtonViewHolder.rowLayout.setOnClickListener(new ClickDispatcher(profileButtonViewHolder, 3));
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with no parent, so the root's layout params from the XML are
        // dropped; they are replaced below.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_item_profile_button, null, false);
        // i always holds the id being looked up, so when a lookup returns null, the exception
        // after the chain names that exact view.
        int i = R.id.cl_additional_switch;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_additional_switch);
        if (constraintLayout != null) {
            i = R.id.cl_main_switch;
            ConstraintLayout mainSwitchLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_main_switch);
            if (mainSwitchLayout != null) {
                i = R.id.cl_switch_inverse_horizontal;
                ConstraintLayout inverseHorizontalLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_switch_inverse_horizontal);
                if (inverseHorizontalLayout != null) {
                    i = R.id.cl_switch_inverse_rotation;
                    ConstraintLayout inverseRotationLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_switch_inverse_rotation);
                    if (inverseRotationLayout != null) {
                        i = R.id.cl_switch_inverse_vertical;
                        ConstraintLayout inverseVerticalLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_switch_inverse_vertical);
                        if (inverseVerticalLayout != null) {
                            i = R.id.iv_button_icon;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_button_icon);
                            if (appCompatImageView != null) {
                                i = R.id.sp_key_list;
                                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(inflate, R.id.sp_key_list);
                                if (appCompatSpinner != null) {
                                    i = R.id.sw_inverse_h;
                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.sw_inverse_h);
                                    if (switchCompat != null) {
                                        i = R.id.sw_inverse_rot;
                                        SwitchCompat inverseRotationSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.sw_inverse_rot);
                                        if (inverseRotationSwitch != null) {
                                            i = R.id.sw_inverse_v;
                                            SwitchCompat inverseVerticalSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.sw_inverse_v);
                                            if (inverseVerticalSwitch != null) {
                                                i = R.id.tv_key_name;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_key_name);
                                                if (textView != null) {
                                                    i = R.id.tv_selected_key_name;
                                                    TextView selectedKeyNameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_selected_key_name);
                                                    if (selectedKeyNameView != null) {
                                                        i = R.id.tv_title_inverse_h;
                                                        TextView inverseHorizontalTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_inverse_h);
                                                        if (inverseHorizontalTitle != null) {
                                                            i = R.id.tv_title_inverse_rot;
                                                            TextView inverseRotationTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_inverse_rot);
                                                            if (inverseRotationTitle != null) {
                                                                i = R.id.tv_title_inverse_v;
                                                                TextView inverseVerticalTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_inverse_v);
                                                                if (inverseVerticalTitle != null) {
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                    ProfileButtonBinding profileButtonBinding = new ProfileButtonBinding(rootLayout, constraintLayout, mainSwitchLayout, inverseHorizontalLayout, inverseRotationLayout, inverseVerticalLayout, appCompatImageView, appCompatSpinner, switchCompat, inverseRotationSwitch, inverseVerticalSwitch, textView, selectedKeyNameView, inverseHorizontalTitle, inverseRotationTitle, inverseVerticalTitle);
                                                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                                    // height, which give the row full list width.
                                                                    rootLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                                                                    return new ProfileButtonViewHolder(profileButtonBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a required child is missing. getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
