/*
 * One Provider class stands behind every shared object and view model in the graph. Each instance
 * carries a container, an index and a kind, and get switches on kind and then index to construct
 * one object. ProviderContainer wraps the kind-0 instances in DoubleCheck, so each shared object
 * is built once per container; ProviderHolder uses kind-1 instances bare. A case never builds its
 * dependencies directly but reads them through the container's provider fields, so the first
 * request for an object builds any part of its dependency chain not yet built. Field names and
 * built types often differ, so trace a field by the index its provider carries.
 */
package component;

import android.content.Context;

import com.samsung.android.game.honeyplayplus.data.db.GameDatabase;
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase;

import aimassist.AimAssistAppRepository;
import aimassist.AimAssistManager;
import aimassist.BackgroundAutoChangeRepository;
import aimassist.ReticleSettingsRepository;

import aim.intent.AimAssistViewModel;

import app.category.AppDataManager;
import app.category.PackageCategoryInfoGetter;
import app.category.PackageCategoryInfoManager;
import app.category.AppListLoader;

import app.category3.CategoryViewModel;



import shape.path.SizeConverter;

import app.core2.DaoHolder;
import app.core2.OverlayMappingDao;
import app.core2.OverlayInsertDao;
import app.core2.RemapGameProfileAssignmentDao;
import app.core2.OverlayDraftDao;

import coroutine.support.GameEventManager;

import app.overlay.OverlayManager;
import gameoverlay.PadMapper;

import app.profile.ServiceProvider;
import app.profile.KeyCodeMapper;

import gamepadstate.GamepadStateHelper;

import app.braroria.BraroRiaViewModel;

import app.work2.KeyKind;

import overlay.OverlayProfileRepository;
import overlay.OverlayMappingRepository;
import overlay.OverlayDraftManager;
import overlay.ProfileAssignmentManager;

import overlayhelper.OverlayHelper;

import rensatra.RensaTraManager;

import app.rensatra.PadDetailViewModel;
import app.rensatra.BluetoothViewModel;
import app.rensatra.PairedGamePadsViewModel;

import app.rensatra.EditProfileViewModel;
import mainstate.MainViewModel;
import viewmodel.RemapViewModel;

import javax.inject.Provider;

import app.gamepad.remap.GamepadRemapRuntimeManager;
import app.gamepad.remap.GamepadRemapPreferences;

import app.remote.BluetoothRemoteRepository;
import app.remote.InputContextHolder;
import app.remote.GosBindingManager;
import app.remote.GosSettings;
import app.remote.LocalRepository;
import app.remote.RemoteAdapter;
import app.remote.RemoteRepository;

import androidx.room.Room;

import scoping.ComponentScope;

import app.category2.SemGameRequester;
import app.category2.AppCategoryReader;

import app.profile2.ProfileHolder;

public final class ObjectProvider implements Provider<Object> {
  /**
   * index selects the case within a table; kind selects the table, 0 for shared objects and any
   * other value for view models. For example, index 5 builds an AimAssistAppRepository under kind
   * 0 but a MainViewModel under kind 1.
   */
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
    // An index with no case in its table throws AssertionError carrying that index, so a provider
    // made with a wrong index fails only when first asked for its object, not when constructed.
    switch (kind) {
      case 0:
        switch (index) {
          case 0:
            {
              ComponentScope scope = container.scope;
              // Most cases cast the module host's target to Context; a target of another type
              // fails here with ClassCastException on the first get.
              Context context = (Context) container.moduleHost.target;
              return new InputContextHolder(context);
            }

          case 1:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              Context context = (Context) container.moduleHost.target;
              return new ReticleSettingsRepository(context);
            }

          case 2:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // container.gosBindingManager carries index 3, so building the GameEventManager
              // first builds or reuses the GosBindingManager.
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
              AimAssistManager aimAssistManager = new AimAssistManager(context, gameEventManager);
              // Set after the constructor returns, so code run inside the AimAssistManager
              // constructor sees this field unset; the value is the index-5 repository.
              aimAssistManager.aimAssistAppRepository = aimAssistAppRepository;
              return aimAssistManager;
            }

          case 5:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              // container.gameDatabase carries index 6, which yields the GameDatabase's gameDao
              // cast here to DaoHolder, not the database itself.
              DaoHolder gameDao = (DaoHolder) container.gameDatabase.get();
              AppDataManager appDataManager = (AppDataManager) container.appDataManager.get();
              Context context = (Context) container.moduleHost.target;
              return new AimAssistAppRepository(gameDao, appDataManager, context);
            }

          case 6:
            {
              SizeConverter lifecycleHost = container.lifecycleHost;
              Context context = (Context) container.moduleHost.target;
              KeyKind lock = GameDatabase.LOCK;
              GameDatabase database = GameDatabase.INSTANCE;
              // An already set GameDatabase.INSTANCE is reused; otherwise a Room database file
              // named GameDB.db is built while holding GameDatabase.LOCK and stored in INSTANCE
              // for later calls.
              if (database == null) {
                synchronized (lock) {
                  // The application context is used, so the database does not keep a shorter-lived
                  // context alive.
                  Context applicationContext = context.getApplicationContext();
                  database = Room.databaseBuilder(applicationContext, GameDatabase.class, "GameDB.db")
                      .build();
                  GameDatabase.INSTANCE = database;
                }
              }
              // Only the DAO leaves this case; the database stays reachable through
              // GameDatabase.INSTANCE.
              return database.gameDao();
            }

          case 7:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              // Worked order for a first request of index 7: categoryInfoManager (8) builds
              // sgmRequestHelper (9), which builds seGameManager (10); index 8 then builds
              // packageCategoryInfoGetter (11), which builds sePackageManager (12). When index 7's
              // own packageCategoryInfoGetter call runs, DoubleCheck returns the instance index 8
              // already created.
              PackageCategoryInfoManager categoryInfoManager = (PackageCategoryInfoManager) container.categoryInfoManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new AppDataManager(context, categoryInfoManager, packageCategoryInfoGetter);
            }

          case 8:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              // container.sgmRequestHelper carries index 9 and yields a ProfileHolder.
              ProfileHolder sgmRequestHelper = (ProfileHolder) container.sgmRequestHelper.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new PackageCategoryInfoManager(context, sgmRequestHelper, packageCategoryInfoGetter);
            }

          case 9:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              // container.seGameManager carries index 10, a SemGameRequester built with no
              // arguments.
              SemGameRequester seGameManager = (SemGameRequester) container.seGameManager.get();
              return new ProfileHolder(context, seGameManager);
            }

          case 10:
            {
              SizeConverter eventHost = container.eventHost;
              return new SemGameRequester();
            }

          case 11:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              // container.sePackageManager carries index 12 and yields an AppCategoryReader.
              AppCategoryReader sePackageManager = (AppCategoryReader) container.sePackageManager.get();
              return new PackageCategoryInfoGetter(context, sePackageManager);
            }

          case 12:
            {
              SizeConverter eventHost = container.eventHost;
              Context context = (Context) container.moduleHost.target;
              return new AppCategoryReader(context);
            }

          // ProviderContainer binds this index to the field controllerMappingHelper, so that field
          // yields an OverlayManager. Its six dependencies are resolved in argument order.
          case 13:
            // Here container.overlayRepository is index 15, and
            // container.profileAssignmentRepository is index 29, which yields the
            // OverlayDraftManager. The remote repository brings in the longest chain; see index
            // 21.
            return new OverlayManager(
              (Context) container.moduleHost.target,
              (OverlayMappingRepository) container.overlayRepository.get(),
              (OverlayProfileRepository) container.overlayProfileRepository.get(),
              (RemoteRepository) container.remoteRepository.get(),
              (GameEventManager) container.gameEventManager.get(),
              (OverlayDraftManager) container.profileAssignmentRepository.get());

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
              // container.overlayRecordDao carries index 16, the controller-mapping database's
              // stickDao, cast here to OverlayMappingDao.
              OverlayMappingDao overlayMappingDao = (OverlayMappingDao) container.overlayRecordDao.get();
              return new OverlayMappingRepository(context, overlayMappingDao);
            }

          case 16:
            {
              ComponentScope scope = container.scope;
              // container.controllerMappingDb carries index 17; indexes 16, 19, 27, 30, 34 and 37
              // all read the database through it, so they share one instance per container.
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.stickDao();
            }

          case 17:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // The companion's getInstance supplies the database; DoubleCheck then keeps whatever
              // it returns for this container.
              return ControllerMappingDatabase.Companion.getInstance(context);
            }

          case 18:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // container.profileDao carries index 19, the triggerDao, cast to OverlayInsertDao;
              // both DAOs used here come from the same controller-mapping database.
              OverlayInsertDao overlayProfileDao = (OverlayInsertDao) container.profileDao.get();
              OverlayMappingDao overlayMappingDao = (OverlayMappingDao) container.overlayRecordDao.get();
              return new OverlayProfileRepository(context, overlayProfileDao, overlayMappingDao);
            }

          case 19:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.triggerDao();
            }

          case 20:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              GameEventManager gameEventManager = (GameEventManager) container.gameEventManager.get();
              // container.gameEventManager is index 2, so this also resolves index 3 behind it.
              return new BluetoothRemoteRepository(context, gameEventManager);
            }

          case 21:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // Five shared objects are resolved in this order: packageFilterManager (22),
              // inputManagerService (23, a GosSettings), btConnectionHelper (24, which needs index
              // 20 and through it indexes 2 and 3), appDataManager (7, with its chain of 8 to 12)
              // and gosBindingManager (3).
              AppListLoader packageFilterManager = (AppListLoader) container.packageFilterManager.get();
              GosSettings inputManagerService = (GosSettings) container.inputManagerService.get();
              ServiceProvider btConnectionHelper = (ServiceProvider) container.btConnectionHelper.get();
              AppDataManager appDataManager = (AppDataManager) container.appDataManager.get();
              GosBindingManager gosBindingManager = (GosBindingManager) container.gosBindingManager.get();
              return new RemoteRepository(context, packageFilterManager, inputManagerService, btConnectionHelper, appDataManager, gosBindingManager);
            }

          case 22:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              PackageCategoryInfoManager categoryInfoManager = (PackageCategoryInfoManager) container.categoryInfoManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new AppListLoader(context, categoryInfoManager, packageCategoryInfoGetter);
            }

          case 23:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new GosSettings(context);
            }

          case 24:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // container.bluetoothRemoteRepository carries index 20.
              BluetoothRemoteRepository bluetoothRemoteRepository = (BluetoothRemoteRepository) container.bluetoothRemoteRepository.get();
              return new ServiceProvider(context, bluetoothRemoteRepository);
            }

          case 25:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // container.inputManagerService carries index 23, the GosSettings.
              GosSettings inputManagerService = (GosSettings) container.inputManagerService.get();
              return new KeyCodeMapper(context, inputManagerService);
            }

          case 26:
            // Needs nothing from the container; the padMapper field still keeps one instance per
            // container.
            return new PadMapper();

          case 27:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              // The controllerDao field carries this index and so yields the configDao.
              return database.configDao();
            }

          case 28:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              return new GamepadStateHelper(context);
            }

          case 29:
            // container.remapDatabaseDao carries index 30, the deviceDao, cast to OverlayDraftDao;
            // the two repositories are indexes 15 and 18.
            return new OverlayDraftManager(
              (OverlayDraftDao) container.remapDatabaseDao.get(),
              (OverlayMappingRepository) container.overlayRepository.get(),
              (OverlayProfileRepository) container.overlayProfileRepository.get());

          case 30:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.deviceDao();
            }

          case 31:
            // The launcherManager field carries this index.
            return new BackgroundAutoChangeRepository((Context) container.moduleHost.target);

          case 32:
            // The settingsHelper field carries this index; view model 6 reads it.
            return new GamepadRemapPreferences((Context) container.moduleHost.target);

          case 33:
            // container.remapDao carries index 34, the zoneDao, cast to
            // RemapGameProfileAssignmentDao; the remapGameProfileAssignmentRepository field
            // carries this index 33.
            return new ProfileAssignmentManager((RemapGameProfileAssignmentDao) container.remapDao.get());

          case 34:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return database.zoneDao();
            }

          case 35:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              AppListLoader packageFilterManager = (AppListLoader) container.packageFilterManager.get();
              PackageCategoryInfoGetter packageCategoryInfoGetter = (PackageCategoryInfoGetter) container.packageCategoryInfoGetter.get();
              return new RensaTraManager(context, packageFilterManager, packageCategoryInfoGetter);
            }

          case 36:
            {
              ComponentScope scope = container.scope;
              RemoteRepository remoteRepository = (RemoteRepository) container.remoteRepository.get();
              return new RemoteAdapter();
            }

          case 37:
            {
              ComponentScope scope = container.scope;
              ControllerMappingDatabase database = (ControllerMappingDatabase) container.controllerMappingDb.get();
              return new dao.RemapRecordDao();
            }

          // The remapProfileService field carries this index; its localRepository argument is
          // index 39, whose own case also resolves the remote repository and the assignment
          // manager.
          case 38:
            // ProfileAssignmentManager is requested here and again by index 39.
            // Whether both see one instance depends on how its provider is wrapped.
            return new GamepadRemapRuntimeManager(
              (LocalRepository) container.localRepository.get(),
              (RemoteRepository) container.remoteRepository.get(),
              (ProfileAssignmentManager) container.remapGameProfileAssignmentRepository.get());

          case 39:
            {
              ComponentScope scope = container.scope;
              Context context = (Context) container.moduleHost.target;
              // container.gamePadResourceProvider carries index 25, a KeyCodeMapper that itself
              // needs index 23.
              KeyCodeMapper gamePadResourceProvider = (KeyCodeMapper) container.gamePadResourceProvider.get();
              RemoteRepository remoteRepository = (RemoteRepository) container.remoteRepository.get();
              GosBindingManager gosBindingManager = (GosBindingManager) container.gosBindingManager.get();
              ProfileAssignmentManager remapGameProfileAssignmentRepository = (ProfileAssignmentManager) container.remapGameProfileAssignmentRepository.get();
              return new LocalRepository(context, gamePadResourceProvider, remoteRepository, gosBindingManager, remapGameProfileAssignmentRepository);
            }

          default:
            throw new AssertionError(index);
        }

      default:
        // Each case here must keep the position of its class name in ProviderHolder.VIEW_MODELS,
        // since that array pairs names with these indexes for both view-model maps.
        switch (index) {
          case 0:
            // container.gameConfigHelper carries index 1 and yields the ReticleSettingsRepository;
            // the other three arguments are indexes 4, 5 and 2.
            return new AimAssistViewModel(
              (AimAssistManager) container.aimAssistManager.get(),
              (AimAssistAppRepository) container.aimAssistAppRepository.get(),
              (GameEventManager) container.gameEventManager.get(),
              (ReticleSettingsRepository) container.gameConfigHelper.get());

          case 1:
            // This class never caches a view model, but the shared arguments are cached, so two
            // CategoryViewModel instances hold the same RemoteRepository.
            return new CategoryViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (ProfileHolder) container.sgmRequestHelper.get(),
              (PackageCategoryInfoManager) container.categoryInfoManager.get());

          case 2:
            return new BluetoothViewModel();

          case 3:
            return new EditProfileViewModel(
              (LocalRepository) container.localRepository.get(),
              (RemoteRepository) container.remoteRepository.get());

          case 4:
            return new BraroRiaViewModel(
              (ProfileHolder) container.sgmRequestHelper.get(),
              (Context) container.moduleHost.target);

          case 5:
            return new MainViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (PackageCategoryInfoManager) container.categoryInfoManager.get());

          case 6:
            // remapGameProfileAssignmentRepository is index 33, and settingsHelper is index 32,
            // the GamepadRemapPreferences.
            return new PadDetailViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (LocalRepository) container.localRepository.get(),
              (ProfileAssignmentManager) container.remapGameProfileAssignmentRepository.get(),
              (GamepadRemapPreferences) container.settingsHelper.get());

          case 7:
            return new PairedGamePadsViewModel(
              (RemoteRepository) container.remoteRepository.get(),
              (LocalRepository) container.localRepository.get(),
              (GosSettings) container.inputManagerService.get());

          case 8:
            return new RemapViewModel();

          default:
            throw new AssertionError(index);
        }
    }
  }
}
