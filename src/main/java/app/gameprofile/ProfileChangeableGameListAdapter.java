/*
 * Shows one app per row with a spinner of gamepad profiles and reports the app's resolved profile
 * to the view model. submitList passes the new app list to ListAdapter for diffing and also starts
 * a background coroutine for it, tagged with requestCount. Two observers registered in the
 * constructor listen to the view model's message and detail data. During binding, the string ids
 * in selectedProfiles are turned into spinner positions by indexOfProfileId against profileList. A
 * profile that cannot be found is sent back to the view model as a ToGOSIntent with profile 0.
 * Rows are left as they are while profileList is empty.
 */
package app.gameprofile;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.gamepad.callbacks.CallbackObserver;
import app.gamepad.callbacks.ItemClickAction;
import app.gamepad.remap.GamepadRemapPreferences;
import app.model2.AppInfo;
import app.rensatra.PadDetailViewModel;
import app.rensatra.ToGOSIntent;
import app.remote.LocalRepository;
import app.ui.HoverDeselectListener;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.widget.SelectedItemWidthSpinner;


import databinding.ChangeableGameItemBinding;

import diff.DiffCallbacks;

import overlay.ProfileAssignmentManager;

import app.model.ProfileEntry;




import theme.ThemeAttrs;

import touch.TouchListener;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-game adapter with a profile selector spinner for changeable game profiles.
 */
public final class ProfileChangeableGameListAdapter extends ListAdapter {
    /**
     * Used to inflate rows and to look up display strings such as the default-profile label.
     */
    public final Context context;

    public final PadDetailViewModel viewModel;
    public final LocalRepository localRepository;
    public final ProfileAssignmentManager remapGameProfileAssignmentRepository;
    public final GamepadRemapPreferences gamepadRemapPreferences;

    /** packageName → assigned profileId */
    public Map selectedProfiles;

    /** packageName → profileName */
    public Map profileNameCache;

    /** Profiles offered in each row's spinner. */
    public List profileList;
    /**
     * Incremented on every submitList and passed to ProfileListSubmitCoroutine, so each background task
     * carries the sequence number of the list it was started for.
     */
    public int requestCount = 0;

    public ProfileChangeableGameListAdapter(
            Context context,
            PadDetailViewModel viewModel,
            LocalRepository localRepository,
            ProfileAssignmentManager remapGameProfileAssignmentRepository,
            GamepadRemapPreferences gamepadRemapPreferences
    ) {
        super(new DiffCallbacks(4));
        this.context = context;
        this.viewModel = viewModel;
        this.localRepository = localRepository;
        this.remapGameProfileAssignmentRepository = remapGameProfileAssignmentRepository;
        this.gamepadRemapPreferences = gamepadRemapPreferences;
        selectedProfiles = (Map) (new LinkedHashMap());
        profileNameCache = (Map) (new LinkedHashMap());
        // Starts empty, so onBindViewHolder skips every row until a non-empty profile list is set.
        profileList = (List) CollectionsKt.emptyList();

        // observeForever calls these observers whether or not any lifecycle owner is active; the
        // two ProfileListUpdater objects differ only by their kind argument.
        viewModel.message.observeForever(new CallbackObserver(new ProfileListUpdater(this, 0), 3));
        viewModel.detail.observeForever(new CallbackObserver(new ProfileListUpdater(this, 1), 3));
    }

    /**
     * Fallback order is the view model's profileName, then this package's cached name, then the
     * stored preference, then the empty string. Blank values count as missing at each step: a
     * cached "  " is skipped and the preference is used instead.
     */
    public final String resolveProfileName(String packageName) {
        String profileName = this.viewModel.profileName;
        if (!StringsKt.isBlank(profileName)) {
            return profileName;
        }
        String stored = (String) this.profileNameCache.get(packageName);
        String cached = null;
        if (stored != null) {
            String s = stored;
            if (StringsKt.isBlank(s)) {
                s = null;
            }
            cached = s;
        }
        if (cached != null) {
            return cached;
        }
        String fromPrefs = this.gamepadRemapPreferences.getProfileName();
        if (fromPrefs != null) {
            String s2 = fromPrefs;
            fromPrefs = StringsKt.isBlank(s2) ? null : fromPrefs;
        }
        return (fromPrefs != null) ? fromPrefs : "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand below before the holder
        // is returned.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.list_item_profile_changeable_game, null, false);
        // missingId always holds the id currently being checked, so the exception names the first
        // required view that is absent.
        int missingId = R.id.iv_app_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon);
        if (iconView != null) {
            missingId = R.id.list_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.list_divider);
            if (divider != null) {
                missingId = R.id.ll_app_text;
                // This view is required to exist but is not kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_app_text) != null) {
                    missingId = R.id.sp_profile_list;
                    SelectedItemWidthSpinner spinner =
                            (SelectedItemWidthSpinner) ViewBindings.findChildViewById(view, R.id.sp_profile_list);
                    if (spinner != null) {
                        missingId = R.id.tv_app_name;
                        TextView appNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_name);
                        if (appNameView != null) {
                            missingId = R.id.tv_profile_name;
                            TextView profileNameView =
                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile_name);
                            if (profileNameView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                ChangeableGameItemBinding binding = new ChangeableGameItemBinding(
                                        layout, iconView, divider, spinner, appNameView, profileNameView);
                                // Rows fill the list's width and wrap their content's height,
                                // replacing the params lost by inflating with a null parent.
                                layout.setLayoutParams(new RecyclerView.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                return new ChangeableGameViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        ChangeableGameViewHolder holder = (ChangeableGameViewHolder) holder2;
        ImageView iconView = holder.iconView;
        TextView appNameView = holder.appNameView;
        TextView profileNameView = holder.profileNameView;
        SelectedItemWidthSpinner spinner = holder.profileSpinner;

        // With no profiles there is nothing to select, so the row keeps whatever a previous bind
        // left in it.
        if (!profileList.isEmpty()) {
            AppInfo app = (AppInfo) getItem(position);
            String packageName = app.packageName;
            iconView.setImageDrawable(app.iconDrawable);
            appNameView.setText(app.label);

            ThemeAttrs.applyTo(appNameView);
            ConstraintLayout root = (ConstraintLayout) holder.binding.root;
            root.setOnTouchListener(new TouchListener(1, appNameView));
            root.setOnHoverListener(new HoverDeselectListener(appNameView));

            List list = profileList;
            Map map = (Map) (selectedProfiles);
            String key = (String) map.get(packageName);
            // For example "3" becomes 3, while a missing or non-numeric entry becomes null and
            // then profile 0.
            Integer assignedProfile = (key != null) ? StringsKt.toIntOrNull(key) : null;

            app.profileId = (assignedProfile != null) ? assignedProfile : 0;

            // When a non-zero profile is assigned but only one profile exists, the lookup id is
            // forced to 0; otherwise the assigned id is looked up as is.
            int countNotEmpty = (app.profileId != 0 && list.size() == 1)
                    ? 0
                    : app.profileId;

            // From here app.profileId is a position in profileList, not a profile id. With ids [0,
            // 2, 5] and id 5 assigned, it becomes 2; an id that is not in the list gives 0.
            app.profileId = indexOfProfileId(countNotEmpty, (List)list);

            // A non-zero id that resolved to position 0 is treated as unavailable, and the app is
            // reported to the view model as using profile 0.
            if (countNotEmpty != 0 && app.profileId == 0) {
                viewModel.handleIntent(new ToGOSIntent(
                        resolveProfileName(packageName), 0, packageName));
                app.profileId = 0;
            }

            if (!app.profileName.equals("Profile_0")) {
                list.size();
            }

            if (app.profileId != 0 && list.size() == 1) {
                viewModel.handleIntent(new ToGOSIntent(
                        resolveProfileName(packageName),
                        ((ProfileEntry)list.get(0)).id, packageName));
                selectedProfiles.put(packageName,
                        String.valueOf(((ProfileEntry)list.get(0)).id));
            }

            String currentPlaceholder = profileNameView.getText().toString();
            // Position 0 always shows the default-profile label; any other position shows the raw
            // name of the entry there.
            String profileName = (app.profileId == 0)
                    ? context.getString(R.string.default_profile)
                    : ((ProfileEntry)list.get(
                            indexOfProfileId(countNotEmpty, (List)list))).name;

            // The row text is written only when it differs from the label computed above.
            if (!Intrinsics.areEqual(currentPlaceholder, profileName)) {
                String name = ((ProfileEntry)list.get(
                        indexOfProfileId(countNotEmpty, (List)list))).name;
                if (app.profileId == 0) {
                    name = context.getString(R.string.default_profile);
                } else if (StringsKt.startsWith(name, "empty_slot_", false)) {
                    // "empty_slot_" is 11 characters long, so the suffix is the slot number:
                    // "empty_slot_3" becomes the empty label followed by 3. Numbers outside 0..5,
                    // and suffixes that are not numbers, keep the raw name.
                    String suffix = name.substring(11);
                    Integer n = StringsKt.toIntOrNull(suffix);
                    if (n != null && new IntRange(0, 5).contains(n.intValue())) {
                        name = context.getString(R.string.empty) + n;
                    }
                }
                profileNameView.setText(name);
            }

            logDebug("onBindViewHolder: " + profileNameView + ", "
                    + packageName + "," + selectedProfiles.get(packageName)
                    + "," + app.profileId);
            // Passing false selects the position without the selection animation.
            spinner.setSelection(app.profileId, false);

            // Builds one display name per profile, in list order, so spinner positions match
            // profileList indices and app.profileId. "Profile_0" is shown as the default label,
            // and empty slots get the same numbering as the row text.
            Iterable displayNames = profileList;
            ArrayList destination = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault((Iterable)profileList, 10));
            for (ProfileEntry item : (Iterable<ProfileEntry>) displayNames) {
                ProfileEntry entry = item;
                String ename = entry.name;
                if (Intrinsics.areEqual(ename, "Profile_0")) {
                    ename = spinner.getContext().getString(R.string.default_profile);
                } else if (StringsKt.startsWith(ename, "empty_slot_", false)) {
                    String suffix = ename.substring(11);
                    Integer n = StringsKt.toIntOrNull(suffix);
                    if (n != null && new IntRange(0, 5).contains(n.intValue())) {
                        ename = spinner.getContext().getString(R.string.empty) + n;
                    }
                }
                destination.add(ename);
            }

            // The adapter receives both the profile entries and their display names.
            ArrayAdapter emptySlotAdapter = new EmptySlotAdapter(
                    list, context, (ArrayList)destination);
            emptySlotAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(emptySlotAdapter);

            Object selected = selectedProfiles.get(packageName);
            logDebug("onBindViewHolder1: " + packageName + "," + selected + "," + app.profileId);
            // The selection is applied again because a new adapter has just been installed on the
            // spinner.
            spinner.setSelection(app.profileId, false);

            // The selection listener is attached only after both programmatic selections for this
            // bind have been made.
            spinner.setOnItemSelectedListener(new KeySpinnerSelectionListener(
                    list, app, this, holder, spinner));

            // If the resolved entry is an empty slot, that same position is selected once more.
            if (StringsKt.startsWith(
                    ((ProfileEntry)list.get(indexOfProfileId(countNotEmpty, (List)list))).name,
                    "empty_slot_", false)) {
                spinner.setSelection(indexOfProfileId(countNotEmpty, (List)list), false);
            }
            spinner.requestLayout();

            ((ConstraintLayout)holder.binding.root).setOnClickListener(
                    new ItemClickAction(app, 7, holder));
        }
    }

    @Override
    public final void submitList(List list) {
        // The list must be an ArrayList, or null, because it is cast to ArrayList before being
        // handed to the coroutine.
        super.submitList(list);
        requestCount++;
        // The view model's profile name is read now, at submit time, and passed to the coroutine,
        // which runs later on the default dispatcher in a scope created for this call.
        String profileName = this.viewModel.profileName;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ProfileListSubmitCoroutine((ArrayList)list, this, profileName, requestCount));
    }

    /** Position of the profile with the given id in the list, or 0 when it is absent. */
    public static int indexOfProfileId(int id, List list) {
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // The -1 used for "not found" becomes 0 on return, so a missing id cannot be told
                // apart from one found at position 0. For example, with ids [0, 4, 7], id 7 gives
                // 2 and id 9 gives 0.
                i = -1;
                break;
            }
            if (((ProfileEntry) iterator.next()).id == id) {
                break;
            }
            i++;
        }
        return (i >= 0) ? i : 0;
    }

    /**
     * Messages are logged only on builds of type "eng" or "userdebug"; on any other build type
     * this does nothing.
     */
    private static final void logDebug(String message) {
        String tag = "HPP:".concat("ProfileChangeableGameListAdapter");
        String type = Build.TYPE;
        if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
            Log.d(tag, message);
        }
    }
}
