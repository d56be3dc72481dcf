package component;

import provision.ValueProvider;
import scope.ReticleEngine;

public final class DefaultProvider implements ValueProvider {
  @Override
  public final Object get() {
    return new ReticleEngine();
  }
}
