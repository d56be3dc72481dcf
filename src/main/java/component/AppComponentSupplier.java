/*
 * Gives the component manager the application graph: get() returns a ProviderContainer holding the
 * application wrapped in a ContextModule.
 */
package component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the application graph once for the application's component manager. Only the context
 * holder (ContextModule) is a module the providers read; the other module slots hold no
 * state and stay empty.
 */
public final class AppComponentSupplier implements ComponentSupplier {
  public final Application application;

  public AppComponentSupplier(Application application) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Each call builds a new container. The application goes in the third constructor slot, the
    // only one that is filled.
    return new ProviderContainer(null, null, new ContextModule(application), null);
  }
}
