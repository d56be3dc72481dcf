/*
 * Activity-level component of the graph. ScopedComponent's activity builder creates it with the
 * shared ProviderContainer and that retained component. Its main work is buildComponent, which
 * pairs the nine view-model class names, each flagged TRUE, with a ViewModelCBuilder over the same
 * parent and module. It hands both to Hilt's InternalFactoryFactory. The fragment builder discards
 * its fragment and builds a SubComponent that points back here, so fragments reach the same kind
 * of factory.
 */
package component;

import androidx.fragment.app.Fragment;
import bridavio.BridaVioScreen;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import reticle.ReticleListener;

public final class AppComponent implements ReticleListener, BridaVioScreen, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
  public final ProviderContainer parent;
  public final ScopedComponent module;

  public final AppComponent self = this;

  public AppComponent(ProviderContainer parent, ScopedComponent module) {
    this.parent = parent;
    this.module = module;
  }

  /**
   * Builds a fresh map and factory on every call and caches nothing, so the activity accessor and
   * each SubComponent receive separate but equal factories.
   */
  public DefaultViewModelFactories.InternalFactoryFactory buildComponent() {
    Boolean enabled = Boolean.TRUE;
    Map<String, Boolean> flags = new LinkedHashMap<>(9);
    // The keys are the class names of the view models ProviderHolder builds, in its index order.
    flags.put(ProviderHolder.VIEW_MODELS[0], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[1], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[2], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[3], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[4], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[5], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[6], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[7], enabled);
    flags.put(ProviderHolder.VIEW_MODELS[8], enabled);
    // After nine puts of distinct names the map is never empty here, so the unmodifiable wrapper
    // is the branch taken; it keeps the LinkedHashMap's insertion order.
    Map<String, Boolean> map = flags.isEmpty() ? Collections.<String, Boolean>emptyMap() : Collections.unmodifiableMap(flags);
    // The keys are the same VIEW_MODELS strings ProviderHolder uses, so both maps share one key
    // set; LazyClassKeyMap presents them with Class keys.
    Map<Class<?>, Boolean> providers = LazyClassKeyMap.of(map);
    ViewModelCBuilder callback = new ViewModelCBuilder(parent, module);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(providers, callback);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return buildComponent();
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is ignored; returning this lets the call be chained before build.
        return this;
      }

      @Override
      public SubComponent build() {
        return new SubComponent(parent, AppComponent.this);
      }
    };
  }
}
