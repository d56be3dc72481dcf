/*
 * Fragment-level component built by AppComponent's fragment builder, holding the shared container
 * and the AppComponent that built it. Its only behavior here is answering the view-model factory
 * request by delegating to that AppComponent.
 */
package component;

import app.bridavio.ui.CreditsFragmentInjector;
import app.category.CategoryChangeFragmentInjector;
import app.reticle.AimAssistFragmentInjector;
import braroria.BraroRiaFragmentInjector;
import bridavio.BridaVioFragmentInjector;
import bridavio.BridaVioHost;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import overlayui.OverlayFragmentInjector;
import padui.PadFragmentInjector;
import padui.PadListFragmentInjector;
import reticle.ReticleFragmentInjector;
import reticle.ReticlePreviewFragmentInjector;
import reticleui.ReticleUiFragmentInjector;
import settingsui.SettingsFragmentInjector;

public final class SubComponent implements ReticleFragmentInjector, ReticlePreviewFragmentInjector, ReticleUiFragmentInjector, PadFragmentInjector, PadListFragmentInjector, SettingsFragmentInjector, OverlayFragmentInjector, BraroRiaFragmentInjector, BridaVioFragmentInjector, BridaVioHost, CreditsFragmentInjector, CategoryChangeFragmentInjector, AimAssistFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
  public final AppComponent childModule;
  public final ProviderContainer parent;
  public SubComponent(ProviderContainer parent, AppComponent childModule) {
    this.parent = parent;
    this.childModule = childModule;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The owning AppComponent builds a new factory on each call from the same parent and retained
    // module, so a fragment's view models draw on the same shared objects as its activity's.
    return childModule.buildComponent();
  }
}
