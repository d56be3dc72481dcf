/*
 * Builds the edit-profile screen's button list, or navigates back, depending on the integer fixed
 * at construction; the work happens each time invoke runs on the held EditProfileFragment. With 0
 * it navigates the fragment's nav controller up and returns Unit. With any other value it builds a
 * ProfileButtonAdapter over thirteen gamepad items, handing it the fragment's context, its view
 * model and the key code mapper from the view model's local repository. Nothing is cached, so each
 * non-zero invoke creates new items and a new adapter.
 */
package app.gamepad.profile;

import android.content.Context;
import android.content.res.Resources;

import app.model2.ProfileItem;

import app.rensatra.EditProfileViewModel;

import app.profile.KeyCodeMapper;

import app.gameprofile.ProfileButtonAdapter;

import com.samsung.android.game.honeyplayplus.R;
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ButtonListFactory implements Function0 {
    /**
     * Selects the branch in invoke: only 0 navigates back, and every other value, negatives
     * included, builds the adapter.
     */
    public final int classId;
    public final EditProfileFragment fragment;

    public ButtonListFactory(EditProfileFragment editProfileFragment, int classId) {
        this.classId = classId;
        this.fragment = editProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        EditProfileFragment editProfileFragment = this.fragment;

        switch (id) {
            case 0:
                // 이전 화면으로 이동
                NavHostFragment.findNavController(editProfileFragment).navigateUp();
                return Unit.INSTANCE;

            default:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the default branch must run only while the fragment has a context.
                Context requireContext = editProfileFragment.requireContext();
                EditProfileViewModel viewModel = editProfileFragment.getViewModel();
                KeyCodeMapper keyboardMapper = editProfileFragment.getViewModel().localRepo.keyCodeMapper;

                Resources resources = editProfileFragment.requireContext().getResources();
                // The Kotlin intrinsic throws NullPointerException with this message if
                // getResources returned null, before any string lookup runs.
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // 버튼
                ProfileItem aButton = new ProfileItem(1, resources.getString(R.string.gamepad_a_button), R.drawable.a_btn, 248);
                ProfileItem bButton = new ProfileItem(2, resources.getString(R.string.gamepad_b_button), R.drawable.b_btn, 248);
                ProfileItem xButton = new ProfileItem(3, resources.getString(R.string.gamepad_x_button), R.drawable.x_btn, 248);
                ProfileItem yButton = new ProfileItem(4, resources.getString(R.string.gamepad_y_button), R.drawable.y_btn, 248);
                ProfileItem leftBtn = new ProfileItem(5, resources.getString(R.string.gamepad_left_bumper_button), R.drawable.lb_btn, 248);
                ProfileItem rightBtn = new ProfileItem(6, resources.getString(R.string.gamepad_right_bumper_button), R.drawable.rb_btn, 248);
                ProfileItem leftTrigger = new ProfileItem(7, resources.getString(R.string.gamepad_left_trigger_button), R.drawable.lt_btn, 248);
                ProfileItem rightTrigger = new ProfileItem(8, resources.getString(R.string.gamepad_right_trigger_button), R.drawable.rt_btn, 248);
                ProfileItem leftStickBtn = new ProfileItem(9, resources.getString(R.string.gamepad_left_stick_click_button), R.drawable.l_stick_click, 248);
                ProfileItem rightStickBtn = new ProfileItem(10, resources.getString(R.string.gamepad_right_stick_click_button), R.drawable.r_stick_click, 248);
                // 방향 패드
                ProfileItem directionPad = new ProfileItem(11, resources.getString(R.string.gamepad_direction_pad_button), R.drawable.dpad, 232);
                // 조이스틱
                ProfileItem leftStick = new ProfileItem(12, resources.getString(R.string.gamepad_left_stick), R.drawable.l_stick, 232);
                ProfileItem rightStick = new ProfileItem(13, resources.getString(R.string.gamepad_right_stick), R.drawable.r_stick, 232);

                // The adapter receives the items in the order written here, ids 1 through 13
                // ascending, so that is the display order the adapter starts from. The mapper is
                // read again through the view model rather than from the local above.
                return new ProfileButtonAdapter(requireContext, viewModel, CollectionsKt.listOf(new ProfileItem[]{aButton, bButton, xButton, yButton, leftBtn, rightBtn, leftTrigger, rightTrigger,
                        leftStickBtn, rightStickBtn, directionPad, leftStick, rightStick}),
                        editProfileFragment.getViewModel().localRepo.keyCodeMapper);

        }
    }
}
