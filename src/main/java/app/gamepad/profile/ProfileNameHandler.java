/*
 * Reacts to edit-profile events and name edits for one EditProfileFragment, the integer id picking
 * which. With id 0 it takes ProfileUiEvent values. A loading state changes nothing, and
 * ProfileData refreshes the shown name and the button adapter's items and may store the name in
 * the fragment arguments. UpdateProfileNameState refreshes the name and stores it unconditionally.
 * Any other id takes a new name string and sends it to the view model as an UpdateProfileName
 * intent on a coroutine started on the IO dispatcher. Both paths return Unit.
 */
package app.gamepad.profile;


import android.os.BaseBundle;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;

import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import app.rensatra.LoadingState;
import app.rensatra.ProfileData;
import app.rensatra.UpdateProfileNameState;
import app.rensatra.ProfileUiEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.dispatch.Dispatcher;

import app.threadlocal.IoDispatchers;

import app.gameprofile.ProfileButtonAdapter;

import app.rensatra.UpdateProfileName;
import databinding.FragmentEditProfileBinding;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class ProfileNameHandler implements Function1 {

    /**
     * 0 selects event handling and any other value selects name submission, so the same instance
     * never does both.
     */
    public final int classId;
    public final EditProfileFragment fragment;

    public ProfileNameHandler(EditProfileFragment editProfileFragment, int classId) {
        this.classId = classId;
        this.fragment = editProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.classId;
        EditProfileFragment editProfileFragment = this.fragment;

        switch (id) {
            case 0:
                // Anything that is not a ProfileUiEvent throws ClassCastException here.
                ProfileUiEvent event = (ProfileUiEvent) obj;

                if (event instanceof LoadingState) {
                    // 로딩 중에는 변경 없음
                } else if (event instanceof ProfileData) {
                    ProfileData profileData = (ProfileData) event;
                    String profileName = profileData.profile;
                    List profileList = profileData.keyList;

                    FragmentEditProfileBinding changeableGameItemBinding = editProfileFragment.binding;
                    if (changeableGameItemBinding == null) {
                        // This intrinsic always throws UninitializedPropertyAccessException, so
                        // the throw null after it is never reached. Events therefore must not
                        // arrive before the binding is set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) changeableGameItemBinding.tvProfileName).setText(editProfileFragment.formatProfileName(profileName));

                    ((ProfileButtonAdapter) editProfileFragment.editButtonsAdapterLazy.getValue()).setItems(profileList);

                    BaseBundle bundle = editProfileFragment.getArguments();
                    // A missing arguments bundle or missing key becomes an empty string, so the
                    // comparison below always has a string to compare.
                    String oldName = bundle != null ? bundle.getString("profile_name") : null;
                    if (oldName == null) {
                        oldName = "";
                    }

                    // profile 이름이 변경되고, 빈 슬롯이 아닐 경우에만 저장
                    if (
                            !profileName.equals(oldName)
                                    && !StringsKt.startsWith(profileName, "empty_slot_", false)
                    ) {

                        // Nothing is stored without an arguments bundle. With stored "Racing" and
                        // incoming "Drift", "Drift" is written. "empty_slot_3" is never written,
                        // because the prefix test is case-sensitive.
                        if (bundle != null) {
                            bundle.putString("profile_name", profileName);
                        }
                    }
                } else if (event instanceof UpdateProfileNameState) {
                    UpdateProfileNameState updateProfileNameState = (UpdateProfileNameState) event;
                    String profileName = updateProfileNameState.name;

                    FragmentEditProfileBinding changeableGameItemBinding = editProfileFragment.binding;
                    if (changeableGameItemBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) changeableGameItemBinding.tvProfileName).setText(editProfileFragment.formatProfileName(profileName));

                    BaseBundle bundle = editProfileFragment.getArguments();
                    if (bundle != null) {
                        // Unlike the ProfileData branch, this writes the name even when it is
                        // unchanged or an empty-slot placeholder.
                        bundle.putString("profile_name", profileName);
                    }
                } else {
                    // Any other ProfileUiEvent subtype throws rather than being ignored.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;

            default:
                String name = (String) obj;
                // A null name throws NullPointerException before any coroutine starts.
                Intrinsics.checkNotNullParameter(name, "name");
                // The new name goes to the view model on the IO dispatcher.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> {
                            editProfileFragment.getViewModel().handleIntent(new UpdateProfileName(name));
                            return Unit.INSTANCE;
                        });


                // Returns at once, usually before the view model has handled the intent.
                return Unit.INSTANCE;
        }

    }
}
