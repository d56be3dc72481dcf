/*
 * Retained-level component created by ProviderContainer's retained builder. It keeps one retained
 * lifecycle and builds activity-level AppComponents that share its parent container and itself.
 */
package component;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ScopedComponent implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
  public final Provider<Object> provider;
  public final ProviderContainer parent;

  public final ScopedComponent self = this;

  public ScopedComponent(ProviderContainer parent) {
    this.parent = parent;
    // DefaultProvider alone returns a new lifecycle per call; the field holds it wrapped by
    // DoubleCheck, so the retained scope has one.
    this.provider = DoubleCheck.provider(new DefaultProvider());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Each call returns the same RetainedLifecycleImpl from the cached provider.
    return (ActivityRetainedLifecycle) provider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // The activity is ignored; each build creates a new AppComponent over this same parent and
    // retained component, so every activity draws on the same shared objects.
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public AppComponent build() {
        return new AppComponent(parent, ScopedComponent.this);
      }
    };
  }
}
