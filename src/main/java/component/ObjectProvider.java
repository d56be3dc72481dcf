package component;

import android.content.Context;

import com.samsung.android.game.honeyplayplus.data.db.GameDatabase;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase;

import aimassist.AimAssistAppRepository;
import aim.AimAssistManager;
import aimassist.BackgroundAutoChangeRepository;
import aimassist.ReticleSettingsRepository;

import aim.intent.AimAssistViewModel;

import app.category.AppDataManager;
import app.category.PackageCategoryInfoGetter;
import app.category.PackageCategoryInfoManager;
import category.PackageFilterManager;

import app.category3.CategoryViewModel;

import controller.ControllerDao;

import shape.path.SizeConverter;

import dao.GameDao;
import app.core2.OverlayMappingDao;
import dao.OverlayProfileDao;
import dao.RemapDao;
import dao.RemapDatabaseDao;

import coroutine.support.GameEventManager;

import gameoverlay.GameOverlayManager;
import gameoverlay.PadMapper;

import gamepad.BtConnectionHelper;
import gamepad.GamePadResourceProvider;

import gamepadstate.GamepadStateHelper;

import app.braroria.BraroRiaViewModel;

import locks.MonitorLock;

import overlay.OverlayProfileRepository;
import app.overlay2.OverlayRepository;
import overlay.ProfileAssignmentRepository;
import overlay.RemapGameProfileAssignmentRepository;

import overlayhelper.OverlayHelper;

import rensatra.RensaTraManager;

import app.rensatra.PadDetailViewModel;
import pads.PadHomeViewModel;
import pads.PadRemapViewModel;
import app.rensatra.PairedGamePadsViewModel;

import app.rensatra.EditProfileViewModel;
import profile.SettingsViewModel;

import provision.ValueProvider;

import remap.RemapProfileService;
import remap.SettingsHelper;

import app.remote.BluetoothRemoteRepository;
import remote.DeviceHelper;
import app.remote.GosBindingManager;
import remote.InputManagerService;
import app.remote.LocalRepository;
import remote.RemoteAdapter;
import app.remote.RemoteRepository;

import roomdb.DatabaseFactory;

import scoping.ComponentScope;

import segame.SeGameManager;
import segame.SePackageManager;

import sgm.SgmRequestHelper;

/**
 * Builds one object per call from two numbers: kind 0 selects the shared-object table, any other
 * kind the view-model table, and index selects the case. Each index must agree with the number
 * ProviderContainer binds to the matching field, because consumers cast the result to a fixed type
 * and a mismatch fails with ClassCastException.
 */
public final class ObjectProvider implements ValueProvider {
  public final int index, kind;
  public final ProviderContainer container;

  public ObjectProvider(ProviderContainer container, int index, int kind) {
    this.kind = kind;
    this.container = container;
    this.index = index;
  }

  // Kind 0 builds the shared objects, any other kind builds the view models
  @Override
  public final Object get() {
    // Only zero is tested; every other kind value, negative ones included, reaches the view-model
    // table.
    switch (kind) {
      case 0:
        switch (index) {
          case 0:
            {
              ComponentScope scope = container.scope;
              // Nearly every case casts moduleHost.target to Context, so a target of another type
              // fails at first use, not when the container is built.
              Context context = (Context) container.moduleHost.target;
              return new DeviceHelper(context);
            }

          case 1:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              Context context = (Context) container.moduleHost.target;
              return new ReticleSettingsRepository(context);
            }

          // Dependencies are fetched through the container's providers at call time, so case order
          // need not follow dependency order. Here index 3 is resolved before index 2 can finish.
          case 2:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              GosBindingManager gosBindingManager = (GosBindingManager) container.gosBindingManager.get();
              return new GameEventManager(context, gosBindingManager);
            }

          case 3:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new GosBindingManager(context);
            }

          case 4:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              Context context = (Context) container.moduleHost.target;
              GameEventManager gameEventManager = (GameEventManager) container.gameEventManager.get();
              AimAssistAppRepository aimAssistAppRepository = (AimAssistAppRepository) container.aimAssistAppRepository.get();
              // The repository is set only after construction, so the AimAssistManager constructor
              // cannot see it and must not rely on it.
              AimAssistManager aimAssistManager = new AimAssistManager(context, gameEventManager);
              aimAssistManager.aimAssistAppRepository = aimAssistAppRepository;
              return aimAssistManager;
            }

          case 5:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              // The gameDatabase field is bound to index 6, which returns the DAO rather than the
              // database, hence the GameDao cast.
              GameDao gameDao = (GameDao) container.gameDatabase.get();
              AppDataManager appDataManager = (AppDataManager) container.appDataManager.get();
              Context context = (Context) container.moduleHost.target;
              return new AimAssistAppRepository(gameDao, appDataManager, context);
            }

          case 6:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              Context context = (Context) container.moduleHost.target;
              MonitorLock lock = GameDatabase.LOCK;
              GameDatabase database = GameDatabase.INSTANCE;
              // The database is created only when no instance is stored yet, and the new one is
              // stored for later calls.
              if (database == null) {
                synchronized (lock) {
                  // The application context is used so the long-lived database does not keep a
                  // shorter-lived context, such as an activity, alive.
                  Context applicationContext = context.getApplicationContext();
                  database = (GameDatabase) DatabaseFactory.builder(applicationContext, GameDatabase.class, "GameDB.db")
                      .build();
                  GameDatabase.INSTANCE = database;
                }
              }
              return database.gameDao();
            }

          case 7:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              // This chain reaches down through indices 8, 9, 10, 11 and 12, so asking for
              // AppDataManager can build all of them first.
              PackageCategoryInfoManager categoryInfoManager = (PackageCategoryInfoManager) container.categoryInfoManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new AppDataManager(context, categoryInfoManager, packageCategoryInfoGetter);
            }

          case 8:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              SgmRequestHelper sgmRequestHelper = (SgmRequestHelper) container.sgmRequestHelper.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new PackageCategoryInfoManager(context, sgmRequestHelper, packageCategoryInfoGetter);
            }

          case 9:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              SeGameManager seGameManager = (SeGameManager) container.seGameManager.get();
              return new SgmRequestHelper(context, seGameManager);
            }

          case 10:
            {
              SizeConverter eventHost = container.eventHost;
              return new SeGameManager();
            }

          case 11:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              SePackageManager sePackageManager = (SePackageManager) container.sePackageManager.get();
              return new PackageCategoryInfoGetter(context, sePackageManager);
            }

          case 12:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              return new SePackageManager(context);
            }

          // ProviderContainer binds this index to the field controllerMappingHelper, so that field
          // yields a GameOverlayManager. Its twelve dependencies are resolved in argument order.
          case 13:
            return new GameOverlayManager(
              (Context) container.moduleHost.target,
              (OverlayHelper) container.overlayHelper.get(),
              (OverlayRepository) container.overlayRepository.get(),
              (OverlayProfileRepository) container.overlayProfileRepository.get(),
              (BluetoothRemoteRepository) container.bluetoothRemoteRepository.get(),
              (RemoteRepository) container.remoteRepository.get(),
              (GamePadResourceProvider) container.gamePadResourceProvider.get(),
              (GameEventManager) container.gameEventManager.get(),
              (PadMapper) container.padMapper.get(),
              (ControllerDao) container.controllerDao.get(),
              (GamepadStateHelper) container.gamepadStateHelper.get(),
              (ProfileAssignmentRepository) container.profileAssignmentRepository.get());

          case 14:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new OverlayHelper(context);
            }

          case 15:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              OverlayMappingDao overlayMappingDao = (OverlayMappingDao) container.overlayRecordDao.get();
              return new OverlayRepository(context, overlayMappingDao);
            }

          case 16:
            {
              ComponentScope scope = container.scope;
              // The DAOs at indices 16, 19, 27, 30, 34 and 37 all come from the object that index
              // 17 returns.
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.overlayMappingDao();
            }

          case 17:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return ControllerMappingDatabase.Companion.getInstance(context);
            }

          case 18:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              OverlayProfileDao overlayProfileDao = (OverlayProfileDao) container.profileDao.get();
              OverlayMappingDao overlayMappingDao = (OverlayMappingDao) container.overlayRecordDao.get();
              return new OverlayProfileRepository(context, overlayProfileDao, overlayMappingDao);
            }

          case 19:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.overlayProfileDao();
            }

          case 20:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              GameEventManager gameEventManager = (GameEventManager) container.gameEventManager.get();
              return new BluetoothRemoteRepository(context, gameEventManager);
            }

          case 21:
            {
              // RemoteRepository pulls in indices 22, 23, 24, 7 and 3, and through 24 also indices
              // 20 and 2. None of these may depend back on index 21, or resolution could not
              // complete.
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              PackageFilterManager packageFilterManager = (PackageFilterManager) container.packageFilterManager.get();
              InputManagerService inputManagerService = (InputManagerService) container.inputManagerService.get();
              BtConnectionHelper btConnectionHelper = (BtConnectionHelper) container.btConnectionHelper.get();
              AppDataManager appDataManager = (AppDataManager) container.appDataManager.get();
              GosBindingManager gosBindingManager = (GosBindingManager) container.gosBindingManager.get();
              return new RemoteRepository(context, packageFilterManager, inputManagerService, btConnectionHelper, appDataManager, gosBindingManager);
            }

          case 22:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // This uses the same providers, 8 and 11, as AppDataManager at index 7.
              PackageCategoryInfoManager categoryInfoManager = (PackageCategoryInfoManager) container.categoryInfoManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new PackageFilterManager(context, categoryInfoManager, packageCategoryInfoGetter);
            }

          case 23:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new InputManagerService(context);
            }

          case 24:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              BluetoothRemoteRepository bluetoothRemoteRepository = (BluetoothRemoteRepository) container.bluetoothRemoteRepository.get();
              return new BtConnectionHelper(context, bluetoothRemoteRepository);
            }

          case 25:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              InputManagerService inputManagerService = (InputManagerService) container.inputManagerService.get();
              return new GamePadResourceProvider(context, inputManagerService);
            }

          case 26:
            return new PadMapper();

          case 27:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.controllerDao();
            }

          case 28:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new GamepadStateHelper(context);
            }

          case 29:
            // This needs indices 30, 15 and 18, and both 15 and 18 in turn read DAO 16.
            return new ProfileAssignmentRepository(
              (RemapDatabaseDao) container.remapDatabaseDao.get(),
              (OverlayRepository) container.overlayRepository.get(),
              (OverlayProfileRepository) container.overlayProfileRepository.get());

          case 30:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.remapDatabaseDao();
            }

          case 31:
            // ProviderContainer binds index 31 to the field launcherManager.
            return new BackgroundAutoChangeRepository((Context) container.moduleHost.target);

          case 32:
            return new SettingsHelper((Context) container.moduleHost.target);

          case 33:
            return new RemapGameProfileAssignmentRepository((RemapDao) container.remapDao.get());

          case 34:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.remapDao();
            }

          case 35:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              PackageFilterManager packageFilterManager = (PackageFilterManager) container.packageFilterManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new RensaTraManager(context, packageFilterManager, packageCategoryInfoGetter);
            }

          case 36:
            {
              ComponentScope scope = container.scope;
              // The repository is requested even though the adapter takes no arguments, so asking
              // for index 36 still builds RemoteRepository and everything it depends on.
              RemoteRepository remoteRepository = (RemoteRepository) container.remoteRepository.get();
              return new RemoteAdapter();
            }

          case 37:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.remapRecordDao();
            }

          case 38:
            // RemapGameProfileAssignmentRepository is requested here and again by index 39.
            // Whether both see one instance depends on how its provider is wrapped.
            return new RemapProfileService(
              (LocalRepository) container.localRepository.get(),
              (RemoteRepository) container.remoteRepository.get(),
              (RemapGameProfileAssignmentRepository) container.remapGameProfileAssignmentRepository.get());

          case 39:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              GamePadResourceProvider gamePadResourceProvider = (GamePadResourceProvider) container.gamePadResourceProvider.get();
              RemoteRepository remoteRepository = (RemoteRepository) container.remoteRepository.get();
              GosBindingManager gosBindingManager = (GosBindingManager) container.gosBindingManager.get();
              RemapGameProfileAssignmentRepository remapGameProfileAssignmentRepository = (RemapGameProfileAssignmentRepository) container.remapGameProfileAssignmentRepository.get();
              return new LocalRepository(context, gamePadResourceProvider, remoteRepository, gosBindingManager, remapGameProfileAssignmentRepository);
            }

          default:
            // Reached when an index has no case here, that is, outside 0 to 39; the error carries
            // that index.
            throw new AssertionError(index);
        }

      default:
        // Nine view models, indices 0 to 8. A new one is built on every call, while the
        // dependencies come from the container's providers.
        switch (index) {
          case 0:
            // gameConfigHelper is bound to index 1, which builds a ReticleSettingsRepository, so
            // this cast matches.
            return new AimAssistViewModel(
              (AimAssistManager) container.aimAssistManager.get(),
              (AimAssistAppRepository) container.aimAssistAppRepository.get(),
              (GameEventManager) container.gameEventManager.get(),
              (ReticleSettingsRepository) container.gameConfigHelper.get());

          case 1:
            return new CategoryViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (SgmRequestHelper) container.sgmRequestHelper.get(),
              (PackageCategoryInfoManager) container.categoryInfoManager.get());

          case 2:
            return new PadHomeViewModel();

          case 3:
            return new PadRemapViewModel(
              (LocalRepository) container.localRepository.get(),
              (RemoteRepository) container.remoteRepository.get());

          case 4:
            return new BraroRiaViewModel(
              (SgmRequestHelper) container.sgmRequestHelper.get(),
              (Context) container.moduleHost.target);

          case 5:
            return new EditProfileViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (PackageCategoryInfoManager) container.categoryInfoManager.get());

          case 6:
            return new PadDetailViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (LocalRepository) container.localRepository.get(),
              (RemapGameProfileAssignmentRepository) container.remapGameProfileAssignmentRepository.get(),
              (SettingsHelper) container.settingsHelper.get());

          case 7:
            return new PairedGamePadsViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (LocalRepository) container.localRepository.get(),
              (InputManagerService) container.inputManagerService.get());

          case 8:
            return new SettingsViewModel();

          default:
            // Any index below 0 or above 8 lands here.
            throw new AssertionError(index);
        }
    }
  }
}
