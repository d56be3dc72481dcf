package component;

import lifetime.Bindable;
import lifetime.Disposable;
import marker.Injectable;
import provision.Providers;
import provision.ValueProvider;

public final class ScopedComponent implements Bindable, Disposable, Injectable {
  public final ValueProvider provider;
  public final ProviderContainer parent;

  public final ScopedComponent self = this;

  public ScopedComponent(ProviderContainer parent) {
    this.parent = parent;
    // DefaultProvider alone returns a new engine per call; the field holds it wrapped by
    // Providers.memoize.
    this.provider = Providers.memoize(new DefaultProvider());
  }
}
