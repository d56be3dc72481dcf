/*
 * Builds a new RetainedLifecycleImpl on each get; ScopedComponent wraps it so the retained scope
 * keeps one.
 */
package component;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class DefaultProvider implements Provider<Object> {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
