/*
 * Kotlin no-argument factories that build the list adapters for PairedGamePadsFragment on demand.
 * Each call creates a new adapter from the fragment's context and view model, so the fragment must
 * be attached when invoke runs, or requireContext throws.
 */
package app.gamepad.callbacks;

import app.gameprofile.PairedDeviceAdapter;
import app.gameprofile.ProfileListAdapter;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

public final class GamePadsViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PairedGamePadsFragment fragment;

    public GamePadsViewModelFactory(PairedGamePadsFragment pairedGamePadsFragment, int i) {
        this.kind = i;
        this.fragment = pairedGamePadsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PairedGamePadsFragment pairedGamePadsFragment = this.fragment;
                // Kind 0 builds the paired device list adapter.
                return new PairedDeviceAdapter(pairedGamePadsFragment.requireContext(), pairedGamePadsFragment.getViewModel());
            default:
                PairedGamePadsFragment pairedGamePadsFragment2 = this.fragment;
                // Every other kind builds the profile list adapter, which also receives the key
                // code mapper held by the view model's profile store.
                return new ProfileListAdapter(pairedGamePadsFragment2.requireContext(), pairedGamePadsFragment2.getViewModel(), pairedGamePadsFragment2.getViewModel().profileStore.keyCodeMapper);
        }
    }
}
