/*
 * Supplies Hilt's view-model factory with a map of providers keyed by class name over one
 * ProviderContainer, plus an empty assisted map. VIEW_MODELS also fixes the key set AppComponent
 * builds, so that array, this class and ObjectProvider's view-model table must agree on order.
 */
package component;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view-model scope of the graph: one provider per view model, each a new ObjectProvider of the
 * view-model table, so every get builds a new view model.
 */
public final class ProviderHolder implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  /** The view models by their index in ObjectProvider's view-model table. */
  public static final String[] VIEW_MODELS = {
    "aim.intent.AimAssistViewModel",
    "app.category3.CategoryViewModel",
    "app.rensatra.BluetoothViewModel",
    "app.rensatra.EditProfileViewModel",
    "app.braroria.BraroRiaViewModel",
    "mainstate.MainViewModel",
    "app.rensatra.PadDetailViewModel",
    "app.rensatra.PairedGamePadsViewModel",
    "viewmodel.RemapViewModel",
  };

  /**
   * providerOne to providerNine hold view-model indexes 0 to 8 in order; they are not final, and
   * getHiltViewModelMap reads their current values on each call.
   */
  public ObjectProvider providerOne;
  public ObjectProvider providerTwo;
  public ObjectProvider providerThree;
  public ObjectProvider providerFour;
  public ObjectProvider providerFive;
  public ObjectProvider providerSix;
  public ObjectProvider providerSeven;
  public ObjectProvider providerEight;
  public ObjectProvider providerNine;

  public ProviderHolder(ProviderContainer container) {
    this.providerOne = new ObjectProvider(container, 0, 1);
    this.providerTwo = new ObjectProvider(container, 1, 1);
    this.providerThree = new ObjectProvider(container, 2, 1);
    this.providerFour = new ObjectProvider(container, 3, 1);
    this.providerFive = new ObjectProvider(container, 4, 1);
    this.providerSix = new ObjectProvider(container, 5, 1);
    this.providerSeven = new ObjectProvider(container, 6, 1);
    this.providerEight = new ObjectProvider(container, 7, 1);
    this.providerNine = new ObjectProvider(container, 8, 1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Position i pairs name i with the provider of index i; for example, position 5 gives
    // mainstate.MainViewModel the provider built with index 5.
    ObjectProvider[] providers = {providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven, providerEight, providerNine};
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>(9);
    for (int i = 0; i < providers.length; i++) {
      // The raw cast is unchecked: nothing here verifies that a provider's object is a ViewModel.
      map.put(VIEW_MODELS[i], (Provider) providers[i]);
    }
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No assisted view models are registered, so this map is always empty.
    return Collections.emptyMap();
  }
}
