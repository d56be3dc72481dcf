/*
 * Singleton-level container of the graph. It holds the four objects it was constructed with and
 * one DoubleCheck-wrapped ObjectProvider per shared object, and it passes itself to each of those
 * providers so their cases can read sibling fields. The constructor builds nothing; each object is
 * constructed on the first get of its field and returned for every later get on this container. It
 * also starts the retained level by handing itself to each ScopedComponent, and it answers three
 * direct accessors from the same cached providers.
 */
package component;

import aimassist.AimAssistManager;
import app.overlay.OverlayManager;
import coroutine.support.GameEventManager;
import shape.path.SizeConverter;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import scoping.ComponentScope;

public final class ProviderContainer extends BaseComponent {
  public final ComponentScope scope;
  /**
   * Most ObjectProvider cases cast its target to Context, so it must hold one before any of those
   * providers is first asked.
   */
  public final ContextModule moduleHost;
  public final SizeConverter lifecycleHost;
  public final SizeConverter eventHost;
  /**
   * Each provider field carries the ObjectProvider index given where it is assigned; the field
   * name does not always match the type built, for example gameConfigHelper yields a
   * ReticleSettingsRepository.
   */
  public final Provider<Object> deviceHelper;
  public final Provider<Object> gameConfigHelper;
  public final Provider<Object> gosBindingManager;
  public final Provider<Object> gameEventManager;
  public final Provider<Object> gameDatabase;
  public final Provider<Object> seGameManager;
  public final Provider<Object> sgmRequestHelper;
  public final Provider<Object> sePackageManager;
  public final Provider<Object> packageCategoryInfoGetter;
  public final Provider<Object> categoryInfoManager;
  public final Provider<Object> appDataManager;
  public final Provider<Object> aimAssistAppRepository;
  public final Provider<Object> aimAssistManager;
  public final Provider<Object> overlayHelper;
  public final Provider<Object> controllerMappingDb;
  public final Provider<Object> overlayRecordDao;
  public final Provider<Object> overlayRepository;
  public final Provider<Object> profileDao;
  public final Provider<Object> overlayProfileRepository;
  public final Provider<Object> bluetoothRemoteRepository;
  public final Provider<Object> packageFilterManager;
  public final Provider<Object> inputManagerService;
  public final Provider<Object> btConnectionHelper;
  public final Provider<Object> remoteRepository;
  public final Provider<Object> gamePadResourceProvider;
  public final Provider<Object> padMapper;
  public final Provider<Object> controllerDao;
  public final Provider<Object> gamepadStateHelper;
  public final Provider<Object> remapDatabaseDao;
  public final Provider<Object> profileAssignmentRepository;
  public final Provider<Object> controllerMappingHelper;
  public final Provider<Object> launcherManager;
  public final Provider<Object> settingsHelper;
  public final Provider<Object> remapDao;
  public final Provider<Object> remapGameProfileAssignmentRepository;
  public final Provider<Object> rensaTraManager;
  public final Provider<Object> remoteAdapter;
  public final Provider<Object> remapRecordDao;
  public final Provider<Object> localRepository;
  public final Provider<Object> remapProfileService;

  public final ProviderContainer self = this;

  public ProviderContainer(SizeConverter lifecycleHost, ComponentScope scope, ContextModule moduleHost, SizeConverter eventHost) {
    this.scope = scope;
    this.moduleHost = moduleHost;
    this.lifecycleHost = lifecycleHost;
    this.eventHost = eventHost;

    // DoubleCheck.provider wraps without calling get, so this line builds nothing; the first get
    // builds the object under a lock, and each later get returns that same object.
    this.deviceHelper = DoubleCheck.provider(new ObjectProvider(this, 0, 0));

    this.gameConfigHelper = DoubleCheck.provider(new ObjectProvider(this, 1, 0));

    // Each field is assigned after the fields its case reads, for example gosBindingManager (3)
    // before gameEventManager (2). Since nothing is built here, the order matters only if a get is
    // added inside this constructor, where a field not yet assigned would be null.
    this.gosBindingManager = DoubleCheck.provider(new ObjectProvider(this, 3, 0));

    this.gameEventManager = DoubleCheck.provider(new ObjectProvider(this, 2, 0));

    this.gameDatabase = DoubleCheck.provider(new ObjectProvider(this, 6, 0));

    this.seGameManager = DoubleCheck.provider(new ObjectProvider(this, 10, 0));

    this.sgmRequestHelper = DoubleCheck.provider(new ObjectProvider(this, 9, 0));

    this.sePackageManager = DoubleCheck.provider(new ObjectProvider(this, 12, 0));

    this.packageCategoryInfoGetter = DoubleCheck.provider(new ObjectProvider(this, 11, 0));

    this.categoryInfoManager = DoubleCheck.provider(new ObjectProvider(this, 8, 0));

    this.appDataManager = DoubleCheck.provider(new ObjectProvider(this, 7, 0));

    this.aimAssistAppRepository = DoubleCheck.provider(new ObjectProvider(this, 5, 0));

    this.aimAssistManager = DoubleCheck.provider(new ObjectProvider(this, 4, 0));

    this.overlayHelper = DoubleCheck.provider(new ObjectProvider(this, 14, 0));

    this.controllerMappingDb = DoubleCheck.provider(new ObjectProvider(this, 17, 0));

    this.overlayRecordDao = DoubleCheck.provider(new ObjectProvider(this, 16, 0));

    this.overlayRepository = DoubleCheck.provider(new ObjectProvider(this, 15, 0));

    this.profileDao = DoubleCheck.provider(new ObjectProvider(this, 19, 0));

    this.overlayProfileRepository = DoubleCheck.provider(new ObjectProvider(this, 18, 0));

    this.bluetoothRemoteRepository = DoubleCheck.provider(new ObjectProvider(this, 20, 0));

    this.packageFilterManager = DoubleCheck.provider(new ObjectProvider(this, 22, 0));

    this.inputManagerService = DoubleCheck.provider(new ObjectProvider(this, 23, 0));

    this.btConnectionHelper = DoubleCheck.provider(new ObjectProvider(this, 24, 0));

    // Assigned after all five fields index 21 reads: packageFilterManager, inputManagerService,
    // btConnectionHelper, appDataManager and gosBindingManager.
    this.remoteRepository = DoubleCheck.provider(new ObjectProvider(this, 21, 0));

    this.gamePadResourceProvider = DoubleCheck.provider(new ObjectProvider(this, 25, 0));

    this.padMapper = DoubleCheck.provider(new ObjectProvider(this, 26, 0));

    this.controllerDao = DoubleCheck.provider(new ObjectProvider(this, 27, 0));

    this.gamepadStateHelper = DoubleCheck.provider(new ObjectProvider(this, 28, 0));

    this.remapDatabaseDao = DoubleCheck.provider(new ObjectProvider(this, 30, 0));

    this.profileAssignmentRepository = DoubleCheck.provider(new ObjectProvider(this, 29, 0));

    // Index 13 builds the OverlayManager.
    this.controllerMappingHelper = DoubleCheck.provider(new ObjectProvider(this, 13, 0));

    this.launcherManager = DoubleCheck.provider(new ObjectProvider(this, 31, 0));

    this.settingsHelper = DoubleCheck.provider(new ObjectProvider(this, 32, 0));

    this.remapDao = DoubleCheck.provider(new ObjectProvider(this, 34, 0));

    // Because this provider is cached, indexes 38 and 39 and view model 6 all receive one
    // ProfileAssignmentManager from this container.
    this.remapGameProfileAssignmentRepository = DoubleCheck.provider(new ObjectProvider(this, 33, 0));

    this.rensaTraManager = DoubleCheck.provider(new ObjectProvider(this, 35, 0));

    this.remoteAdapter = DoubleCheck.provider(new ObjectProvider(this, 36, 0));

    this.remapRecordDao = DoubleCheck.provider(new ObjectProvider(this, 37, 0));

    // localRepository carries index 39 and is assigned before remapProfileService (38), whose case
    // reads it.
    this.localRepository = DoubleCheck.provider(new ObjectProvider(this, 39, 0));

    this.remapProfileService = DoubleCheck.provider(new ObjectProvider(this, 38, 0));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The saved-state holder is ignored; every build makes a new ScopedComponent over this same
    // container, so all retained scopes share its cached objects.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ScopedComponent build() {
        return new ScopedComponent(ProviderContainer.this);
      }
    };
  }

  @Override
  public GameEventManager gameEventManager() {
    // Casts the cached object of index 2; all three accessors return the same instances the
    // ObjectProvider cases receive.
    return (GameEventManager) gameEventManager.get();
  }

  @Override
  public OverlayManager controllerMappingHelper() {
    return (OverlayManager) controllerMappingHelper.get();
  }

  @Override
  public AimAssistManager aimAssistManager() {
    return (AimAssistManager) aimAssistManager.get();
  }
}
