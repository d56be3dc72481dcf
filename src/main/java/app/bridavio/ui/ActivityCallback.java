package app.bridavio.ui;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleFullscreenPreviewActivity;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import aimassist.BackgroundAutoChangeRepository;
import aimassist.ReticleSettingsRepository;

import app.overlay.OverlayManager;

import app.remote.RemoteRepository;

import app.reticle.ReticlePreviewActivityInjector;

import component.AppComponent;
import component.ProviderContainer;

import coroutine.support.GameEventManager;

/**
 * variant 0 injects MainActivity, variant 1 drives the AppCompat delegate around the
 * "androidx:appcompat" entry, and any other value injects ReticleFullscreenPreviewActivity.
 * activity must be the type its variant casts to.
 */
public final class ActivityCallback implements c.b_2 {
    public final int variant;
    public final i.j activity;

    public ActivityCallback(i.j activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void a(b.n_2 context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The hasInjected guard means the fields are filled only on the first call, even
                // if this callback fires again.
                if (!mainActivity.hasInjected) {
                    mainActivity.hasInjected = true;
                    ProviderContainer providerContainer = ((AppComponent) (MainActivityInjector) mainActivity.c()).parent;
                    mainActivity.permissionStateHelper = (RemoteRepository) providerContainer.remoteRepository.get();
                    mainActivity.overlayManager = (OverlayManager) providerContainer.controllerMappingHelper.get();
                    mainActivity.gameEventManager = (GameEventManager) providerContainer.gameEventManager.get();
                }
                break;
            case 1:
                i.j appCompatActivity = this.activity;
                // The delegate's a() runs before the saved entry is read and d() runs after it.
                // Keep that order.
                i.o_2 delegate = appCompatActivity.o();
                delegate.a();
                ((f2.f_2) appCompatActivity.g.c).c("androidx:appcompat");
                delegate.d();
                break;
            default:
                ReticleFullscreenPreviewActivity previewActivity = (ReticleFullscreenPreviewActivity) this.activity;
                // This uses the same once-only guard as variant 0, here for the preview activity's
                // two repositories.
                if (!previewActivity.hasInjected) {
                    previewActivity.hasInjected = true;
                    ProviderContainer container = ((AppComponent) (ReticlePreviewActivityInjector) previewActivity.c()).parent;
                    previewActivity.reticleSettingsRepository = (ReticleSettingsRepository) container.reticleSettingsRepository.get();
                    previewActivity.backgroundAutoChangeRepository = (BackgroundAutoChangeRepository) container.backgroundAutoChangeRepository.get();
                }
                break;
        }
    }
}
