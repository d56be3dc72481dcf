/*
 * Lets the view-model factory open a ProviderHolder scope under the application's
 * ProviderContainer. The factory's setter calls are accepted and chained, and build() passes only
 * the parent container on.
 */
package component;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model scope (ProviderHolder) of the graph for HiltViewModelFactory. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final ProviderContainer parent;
  public final ScopedComponent module;

  public ViewModelCBuilder(ProviderContainer parent, ScopedComponent module) {
    this.parent = parent;
    this.module = module;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ProviderHolder build() {
    // Each build() call makes a fresh holder tied to the same parent container, so all of them
    // share the application graph.
    return new ProviderHolder(parent);
  }
}
