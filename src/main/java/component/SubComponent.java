package component;

import braroria.BraroRiaFragmentInjector;
import bridavio.BridaVioFragmentInjector;
import bridavio.BridaVioHost;
import marker.Injectable;
import overlayui.OverlayFragmentInjector;
import padui.PadFragmentInjector;
import padui.PadListFragmentInjector;
import reticle.ReticleFragmentInjector;
import reticle.ReticlePreviewFragmentInjector;
import reticleui.ReticleUiFragmentInjector;
import scope.FragmentScopeAware;
import settingsui.SettingsFragmentInjector;

/**
 * One object serves as the injector for every listed fragment type, so all of them reach the same
 * container and app component.
 */
public final class SubComponent implements ReticleFragmentInjector, ReticlePreviewFragmentInjector, ReticleUiFragmentInjector, PadFragmentInjector, PadListFragmentInjector, SettingsFragmentInjector, OverlayFragmentInjector, BraroRiaFragmentInjector, BridaVioFragmentInjector, BridaVioHost, FragmentScopeAware, Injectable {
  public final AppComponent childModule;
  public final ProviderContainer parent;
  public SubComponent(ProviderContainer parent, AppComponent childModule) {
    this.parent = parent;
    this.childModule = childModule;
  }
}
