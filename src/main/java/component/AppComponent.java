package component;

import app.core2.LockingCallback;
import bridavio.BridaVioScreen;
import java.util.Collections;
import java.util.Map;
import lifetime.LifecycleAware;
import maps.MapBuilder;
import marker.Injectable;
import app.delegate.BluetoothPermissionCallback;
import provision.ProviderMap;
import reticle.ReticleListener;
import scope.ScopeAware;

public final class AppComponent implements ReticleListener, BridaVioScreen, ScopeAware, LifecycleAware, Injectable {
  public final ProviderContainer parent;
  public final ScopedComponent module;

  public final AppComponent self = this;

  public AppComponent(ProviderContainer parent, ScopedComponent module) {
    this.parent = parent;
    this.module = module;
  }

  /**
   * Every key in the provider map gets the same TRUE value; adding a key needs only another put.
   */
  public LockingCallback buildComponent() {
    MapBuilder builder = new MapBuilder(2);
    Boolean enabled = Boolean.TRUE;
    Map flags = builder.map;
    flags.put("h5.y", enabled);
    flags.put("p5.p", enabled);
    flags.put("l6.j", enabled);
    flags.put("l6.v", enabled);
    flags.put("d7.f", enabled);
    flags.put("e7.e", enabled);
    flags.put("l6.c0", enabled);
    flags.put("l6.k0", enabled);
    flags.put("e7.f", enabled);
    // Nine entries are always put above, so the wrapped branch is taken; the wrapper stops holders
    // of the map from changing it through this reference.
    Map map = flags.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(flags);
    ProviderMap providers = new ProviderMap(map);
    BluetoothPermissionCallback callback = new BluetoothPermissionCallback(parent, module);
    return new LockingCallback(providers, callback, false);
  }
}
