package component;

import shape.path.SizeConverter;
import formatting.StringFormatter;
import app.delegate.KindDispatcher;
import provision.ValueProvider;
import scoping.ComponentScope;

/**
 * Holds one provider per shared object, each numbered by the case in ObjectProvider that builds
 * it. Field names do not always match the built type, so go by the number.
 */
public final class ProviderContainer extends BaseComponent {
  public final ComponentScope scope;
  /**
   * ObjectProvider casts moduleHost.target to Context, so it must hold a Context.
   */
  public final KindDispatcher moduleHost;
  public final SizeConverter lifecycleHost;
  public final SizeConverter eventHost;
  public final ValueProvider deviceHelper;
  public final ValueProvider gameConfigHelper;
  public final ValueProvider gosBindingManager;
  public final ValueProvider gameEventManager;
  public final ValueProvider gameDatabase;
  public final ValueProvider seGameManager;
  public final ValueProvider sgmRequestHelper;
  public final ValueProvider sePackageManager;
  public final ValueProvider packageCategoryInfoGetter;
  public final ValueProvider categoryInfoManager;
  public final ValueProvider appDataManager;
  public final ValueProvider aimAssistAppRepository;
  public final ValueProvider aimAssistManager;
  public final ValueProvider overlayHelper;
  public final ValueProvider controllerMappingDb;
  public final ValueProvider overlayRecordDao;
  public final ValueProvider overlayRepository;
  public final ValueProvider profileDao;
  public final ValueProvider overlayProfileRepository;
  public final ValueProvider bluetoothRemoteRepository;
  public final ValueProvider packageFilterManager;
  public final ValueProvider inputManagerService;
  public final ValueProvider btConnectionHelper;
  public final ValueProvider remoteRepository;
  public final ValueProvider gamePadResourceProvider;
  public final ValueProvider padMapper;
  public final ValueProvider controllerDao;
  public final ValueProvider gamepadStateHelper;
  public final ValueProvider remapDatabaseDao;
  public final ValueProvider profileAssignmentRepository;
  public final ValueProvider controllerMappingHelper;
  public final ValueProvider launcherManager;
  public final ValueProvider settingsHelper;
  public final ValueProvider remapDao;
  public final ValueProvider remapGameProfileAssignmentRepository;
  public final ValueProvider rensaTraManager;
  public final ValueProvider remoteAdapter;
  public final ValueProvider remapRecordDao;
  public final ValueProvider localRepository;
  public final ValueProvider remapProfileService;

  public final ProviderContainer self = this;

  /**
   * ObjectProvider reads these fields when get runs. Calling get on any provider before this
   * constructor ends could see a field that is still null.
   */
  public ProviderContainer(SizeConverter lifecycleHost, ComponentScope scope, KindDispatcher moduleHost, SizeConverter eventHost) {
    this.scope = scope;
    this.moduleHost = moduleHost;
    this.lifecycleHost = lifecycleHost;
    this.eventHost = eventHost;

    // Assignment order differs from index order; only each field's number matters.
    this.deviceHelper = StringFormatter.provider(this, 0);

    // Index 1 builds a ReticleSettingsRepository.
    this.gameConfigHelper = StringFormatter.provider(this, 1);

    this.gosBindingManager = StringFormatter.provider(this, 3);

    this.gameEventManager = StringFormatter.provider(this, 2);

    // Index 6 returns a GameDao, not the database.
    this.gameDatabase = StringFormatter.provider(this, 6);

    this.seGameManager = StringFormatter.provider(this, 10);

    this.sgmRequestHelper = StringFormatter.provider(this, 9);

    this.sePackageManager = StringFormatter.provider(this, 12);

    this.packageCategoryInfoGetter = StringFormatter.provider(this, 11);

    this.categoryInfoManager = StringFormatter.provider(this, 8);

    this.appDataManager = StringFormatter.provider(this, 7);

    this.aimAssistAppRepository = StringFormatter.provider(this, 5);

    this.aimAssistManager = StringFormatter.provider(this, 4);

    this.overlayHelper = StringFormatter.provider(this, 14);

    this.controllerMappingDb = StringFormatter.provider(this, 17);

    // Index 16 returns the overlay mapping DAO, and index 19 below returns the overlay profile
    // DAO.
    this.overlayRecordDao = StringFormatter.provider(this, 16);

    this.overlayRepository = StringFormatter.provider(this, 15);

    this.profileDao = StringFormatter.provider(this, 19);

    this.overlayProfileRepository = StringFormatter.provider(this, 18);

    this.bluetoothRemoteRepository = StringFormatter.provider(this, 20);

    this.packageFilterManager = StringFormatter.provider(this, 22);

    this.inputManagerService = StringFormatter.provider(this, 23);

    this.btConnectionHelper = StringFormatter.provider(this, 24);

    this.remoteRepository = StringFormatter.provider(this, 21);

    this.gamePadResourceProvider = StringFormatter.provider(this, 25);

    this.padMapper = StringFormatter.provider(this, 26);

    this.controllerDao = StringFormatter.provider(this, 27);

    this.gamepadStateHelper = StringFormatter.provider(this, 28);

    this.remapDatabaseDao = StringFormatter.provider(this, 30);

    this.profileAssignmentRepository = StringFormatter.provider(this, 29);

    // Index 13 builds a GameOverlayManager.
    this.controllerMappingHelper = StringFormatter.provider(this, 13);

    // Index 31 builds a BackgroundAutoChangeRepository.
    this.launcherManager = StringFormatter.provider(this, 31);

    this.settingsHelper = StringFormatter.provider(this, 32);

    this.remapDao = StringFormatter.provider(this, 34);

    this.remapGameProfileAssignmentRepository = StringFormatter.provider(this, 33);

    this.rensaTraManager = StringFormatter.provider(this, 35);

    this.remoteAdapter = StringFormatter.provider(this, 36);

    this.remapRecordDao = StringFormatter.provider(this, 37);

    this.localRepository = StringFormatter.provider(this, 39);

    this.remapProfileService = StringFormatter.provider(this, 38);
  }
}
