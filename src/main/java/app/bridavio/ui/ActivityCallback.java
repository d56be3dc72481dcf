/*
 * Sets up an activity when its context becomes available, and variant picks which activity: 0
 * fills MainActivity's injected fields, 1 installs the AppCompat view factory and hands the
 * delegate its saved state, and any other value fills ReticleFullscreenPreviewActivity's
 * repositories. The injection branches read providers from the ProviderContainer reached through
 * the component's parent field, and they set hasInjected first, so each activity instance is
 * filled once.
 */
package app.bridavio.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleFullscreenPreviewActivity;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import aimassist.BackgroundAutoChangeRepository;
import aimassist.ReticleSettingsRepository;

import app.overlay.OverlayManager;

import app.remote.RemoteRepository;

import bridavio.BridaVioScreen;

import component.AppComponent;
import component.ProviderContainer;

import coroutine.support.GameEventManager;

public final class ActivityCallback implements OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable. It has to match the activity's real class, because
     * branch 0 and the default branch cast activity and a mismatch throws ClassCastException.
     */
    public final int variant;
    public final AppCompatActivity activity;

    public ActivityCallback(AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // hasInjected lives on the activity, so if this fires again for the same instance,
                // fields that are already set are left alone.
                if (!mainActivity.hasInjected) {
                    mainActivity.hasInjected = true;
                    // The ProviderContainer field names differ from the target types. Each value
                    // comes from get() and is cast to the receiving field's type, so the casts
                    // decide what is stored.
                    ProviderContainer providerContainer = ((AppComponent) mainActivity.generatedComponent()).parent;
                    mainActivity.permissionStateHelper = (RemoteRepository) providerContainer.remoteRepository.get();
                    mainActivity.overlayManager = (OverlayManager) providerContainer.controllerMappingHelper.get();
                    mainActivity.gameEventManager = (GameEventManager) providerContainer.gameEventManager.get();
                }
                break;
            case 1:
                AppCompatActivity appCompatActivity = this.activity;
                // The view factory is installed before the saved entry is read and the delegate's
                // onCreate runs after it. Keep that order.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null on a fresh start and removes the entry
                // once read, so the delegate is the only reader of that saved state.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            default:
                ReticleFullscreenPreviewActivity previewActivity = (ReticleFullscreenPreviewActivity) this.activity;
                if (!previewActivity.hasInjected) {
                    previewActivity.hasInjected = true;
                    // Variant 0 asks the activity for its own generatedComponent(). This branch
                    // instead builds an ActivityComponentManager around the activity and casts the
                    // result through BridaVioScreen to AppComponent.
                    ProviderContainer container = ((AppComponent) (BridaVioScreen) new ActivityComponentManager(previewActivity).generatedComponent()).parent;
                    previewActivity.reticleSettingsRepository = (ReticleSettingsRepository) container.gameConfigHelper.get();
                    previewActivity.backgroundAutoChangeRepository = (BackgroundAutoChangeRepository) container.launcherManager.get();
                }
                break;
        }
    }
}
