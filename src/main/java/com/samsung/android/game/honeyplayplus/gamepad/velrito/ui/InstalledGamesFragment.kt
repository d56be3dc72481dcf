/*
 * Builds a sorted list of the installed apps that the category loader accepts as games, sets up a
 * collapsing toolbar and a RecyclerView, and hands the sorted list to a coroutine. onAttach fills
 * the dependency fields from the parent component graph. onViewCreated registers the fragment as a
 * GameEventManager listener, adds back-press callbacks and builds the list. onDestroyView removes
 * the listener, so the registration lasts only as long as the view. The companion exposes a static
 * entry that starts a profile-restore coroutine in the fragment's lifecycleScope, unless the
 * overlay manager reports this app's own package.
 */
package com.samsung.android.game.honeyplayplus.gamepad.velrito.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.DatabaseHolder
import app.core2.OverlayMappingDao
import app.db.dao.GameUsageDao
import app.gamepad.callbacks.ActionRunner
import app.gamepad.callbacks.ClickActionListener
import app.gamepad.callbacks.SortComparator
import app.overlay.OverlayManager
import app.reflection.Logger
import app.remote.BluetoothRemoteRepository
import app.remote.RemoteAdapter
import app.tasks.SuspendTaskRunner
import app.ui.setRoundedCorners
import app.ui2.InstalledGamesAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import component.SubComponent
import coroutine.support.GameEventManager
import coroutine.support.StatusCallback
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.category.AppListLoader
import app.category.model.CategoryHintRecord
import app.installed.InstalledGameInfo
import overlay.OverlayMappingRepository
import overlay.OverlayProfileRepository
import velrito.profile.GameLaunchContinuation
import velrito.profile.OnGameClickListener

/**
 * 설치된 게임 목록을 표시하는 프래그먼트
 */
@AndroidEntryPoint
class InstalledGamesFragment : Fragment(), StatusCallback {

    // Hilt 주입
    @Inject lateinit var overlayManager: OverlayManager
    @Inject lateinit var velriToDataManager: AppListLoader
    @Inject lateinit var overlayMappingRepository: OverlayMappingRepository
    @Inject lateinit var bluetoothRemoteRepository: BluetoothRemoteRepository
    @Inject lateinit var remoteAdapter: RemoteAdapter
    /**
     * gameProfileMappingDao and gameUsageDao are both taken from the ControllerMappingDatabase in
     * onAttach, not from the graph's providers.
     */
    @Inject lateinit var gameProfileMappingDao: DatabaseHolder
    @Inject lateinit var gameUsageDao: GameUsageDao
    @Inject lateinit var overlayMappingDao: OverlayMappingDao
    @Inject lateinit var overlayProfileRepository: OverlayProfileRepository
    @Inject lateinit var gameEventManager: GameEventManager

    lateinit var gamesAdapter: InstalledGamesAdapter
    /**
     * Assigned in loadData during onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * 뒤로가기 버튼 콜백
     */
    private val backCallback = ActionRunner(8, this)

    /** Fills the injected fields from the app's object graph. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component is cast to SubComponent and its parent graph is used, so every
        // provider below comes from that parent; any provider whose object is not of the cast type
        // fails here with ClassCastException during attach.
        val graph = (FragmentComponentManager(this).generatedComponent() as SubComponent).parent
        // One database instance supplies both DAOs assigned further down.
        val database = graph.controllerMappingDb.get() as ControllerMappingDatabase
        overlayManager = graph.controllerMappingHelper.get() as OverlayManager
        velriToDataManager = graph.packageFilterManager.get() as AppListLoader
        overlayMappingRepository = graph.overlayRepository.get() as OverlayMappingRepository
        bluetoothRemoteRepository = graph.bluetoothRemoteRepository.get() as BluetoothRemoteRepository
        remoteAdapter = graph.remoteAdapter.get() as RemoteAdapter
        gameProfileMappingDao = database.macroDao()
        gameUsageDao = database.profileDao()
        overlayMappingDao = graph.overlayRecordDao.get() as OverlayMappingDao
        overlayProfileRepository = graph.overlayProfileRepository.get() as OverlayProfileRepository
        gameEventManager = graph.gameEventManager.get() as GameEventManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fragment 레이아웃
        return inflater.inflate(R.layout.fragment_touchpad_installed_games, container, false)
    }

    /**
     * 뷰 생성 후 초기화
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // GameEventManager에 리스너로 등록
        gameEventManager.addGameEventListener(this)
        // Logger.info is not gated by build type, unlike the companion's debug helper.
        Logger.info(TAG, "InstalledGamesFragment가 GameEventManager에 리스너로 등록됨")

        // 뒤로가기 콜백 설정
        initKeyDispatch()

        // 게임 목록 설정
        loadData(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // GameEventManager에서 리스너 제거
        gameEventManager.listeners.remove(this)
        // Removal goes straight through the public listeners collection instead of a matching
        // remove method, so it relies on the same instance added in onViewCreated.
        debug("GameEventManager", "removeGameEventListener: Game event listener unregistered: ${TAG}")

        debug(TAG, "InstalledGamesFragment가 GameEventManager에서 리스너 제거됨")
    }

    /**
     * 뒤로가기 버튼 설정
     */
    private fun initKeyDispatch() {
        // The addCallback extension wraps the OnGameClickListener lambda in an enabled callback
        // tied to the view lifecycle, so it is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = OnGameClickListener(this, 0)
        )
        debug(TAG, "initKeyDispatch: 뒤로가기 콜백이 등록되었습니다")

        // The dispatcher tries the most recently added enabled callback first, so backCallback is
        // consulted before the lambda callback registered above.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        Logger.info(TAG, "뒤로가기 콜백이 등록되었습니다")
    }


    private fun loadData(view: View) {
        // 툴바 설정
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        // The title goes on both the support action bar and the collapsing layout, and the app bar
        // is then collapsed with setExpanded(false).
        val collapsingAppBar: CollapsingToolbarLayout = view.findViewById(R.id.collapsing_app_bar)
        val appBar: AppBarLayout = view.findViewById(R.id.app_bar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = requireContext().getString(R.string.title_gamepad_touch_remapping)
            setDisplayHomeAsUpEnabled(true)
        }
        collapsingAppBar.title = requireContext().getString(
            R.string.title_gamepad_touch_remapping)
        toolbar.setNavigationOnClickListener(ClickActionListener(12, this))
        appBar.setExpanded(false)

        val searchView: SearchView = view.findViewById(R.id.search_view)

        val clNoGames: ConstraintLayout = view.findViewById(R.id.cl_no_games)
        val tvNoGames: TextView = view.findViewById(R.id.tv_no_games)

        // The RecyclerView gets rounded corners and a vertical LinearLayoutManager here; no
        // adapter is attached in this method.
        recyclerView = view.findViewById(R.id.recyclerViewGames)

        recyclerView.setRoundedCorners(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // 설치된 게임 목록 가져오기 (메타데이터 포함 앱 중 게임으로 판정된 앱만)
        val appContext = velriToDataManager.context
        // The package manager comes from the loader's context, not the fragment's, and the
        // category map is read once and reused for every app in the filter.
        val packageManager = appContext.packageManager
        val gameSettings = velriToDataManager.categoryInfoGetter.getCategoryInfoMap()
        val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // gameSettings[it.packageName] is null for packages without a category entry, and
        // isEligibleApp receives that null; a non-null value of another type throws
        // ClassCastException.
        val installedGames = installedApplications
            .filter { velriToDataManager.isEligibleApp(it, gameSettings[it.packageName] as CategoryHintRecord?) }
            .map { info ->
                val label = info.loadLabel(appContext.packageManager).toString()
                debug(
                    "TouchMappingDataManager",
                    "Creating VelriToAppInfo: packageName=${info.packageName}, label='$label'"
                )
                // The label comes from loadLabel, so it is the localized app name; the icon is the
                // raw resource id from ApplicationInfo.
                InstalledGameInfo(info.packageName, label, info.icon)
            }
        // Like every debug call, this logs only on eng and userdebug builds.
        debug("TouchMappingDataManager", "getInstalledGames: Found ${installedGames.size} games")
        // sortedWith returns a new list; installedGames keeps package-manager order and is used
        // below only for its emptiness.
        val sortedGames = installedGames.sortedWith(SortComparator(13))

        // 정렬된 게임 목록으로 비동기 처리 시작
        lifecycleScope.launch(block = SuspendTaskRunner(this, sortedGames, null, 24))

        // 게임이 없는 경우 처리
        if (installedGames.isEmpty()) {
            // Visibility depends only on the list computed above, not on anything the launched
            // coroutine does: zero games shows the empty-state layout and hides the list.
            clNoGames.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            clNoGames.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "InstalledGamesFragment"

        /** eng/userdebug 빌드에서만 디버그 로그를 출력합니다. */
        private fun debug(tag: String, msg: String) {
            // Example: on a userdebug build, debug("InstalledGamesFragment", m) logs m at debug
            // level under tag "HPP:InstalledGamesFragment"; on a user build nothing is written.
            val buildType = Build.TYPE
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:$tag", msg)
            }
        }

        /**
         * 프로필 체크 및 복원 실행
         * 1. 앱 자신이 포그라운드이면 복원 건너뜀
         * 2. 그 외에는 해당 게임 패키지명으로 프로필 복원 시작
         */
        /** Called once a launched game had time to start (velrito.profile.launchGame). */
        @JvmStatic
        fun restoreProfileAfterLaunch(fragment: InstalledGamesFragment, gamePackage: String) =
            fragment.checkAndRestoreProfile(gamePackage)

        /**
         * An extension declared in the companion, so it can call the private debug helper and
         * still use the fragment's members such as overlayManager and lifecycleScope.
         */
        internal fun InstalledGamesFragment.checkAndRestoreProfile(gamePackage: String) {
            try {
                // If the resolved package equals this app's own package, no coroutine is started.
                val honeyplayplusContext = overlayManager.resolvePackageName()
                if (honeyplayplusContext == requireContext().packageName) {
                    // 앱 자신이 포그라운드 - 불필요한 체크 방지
                    debug(TAG, "checkAndRestoreProfile: HONEYPLAYPLUS가 포그라운드이므로 프로파일 복원 건너뜀")
                    // The GameLaunchContinuation coroutine runs in the fragment's lifecycleScope,
                    // so it is cancelled when the fragment itself is destroyed, not merely its
                    // view.
                    return
                }

                // 프로파일 복원
                lifecycleScope.launch(block = GameLaunchContinuation(this@checkAndRestoreProfile, gamePackage, null, 0))

            } catch (e: Exception) {
                // Any Exception is caught, including the IllegalStateException that requireContext
                // throws when the fragment is no longer attached, so a late call only logs an
                // error.
                val logMessage = "checkAndRestoreProfile 외부 오류: ${e.message}"
                Log.e("HPP:$TAG", logMessage)
            }
        }
    }

    /**
     * A no-op; of the three StatusCallback methods, only onFailure and onCancel do anything, and
     * they only write debug logs.
     */
    override fun onSuccess(footer: String, version: String, build: String) {
    }

    /**
     * 게임 포커스 이벤트 처리 (게임 실행 시)
     */
    override fun onFailure(packageName: String) {
        // 게임 포커스 이벤트 처리 - 로그만 기록
        debug(TAG, "onGameFocusedIn: 게임 포커스 인: $packageName")
    }

    /**
     * 게임 포커스 아웃 이벤트 처리 (게임 종료 시)
     */
    override fun onCancel(footer: String) {
        // 게임 포커스 아웃 이벤트 처리 - 로그만 기록
        debug(TAG, "onGameFocusedOut: 게임 포커스 아웃: $footer")
    }


}
