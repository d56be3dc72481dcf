/*
 * Turns intents from the category screen into app-list states for the UI. Each handler that
 * changes data launches on scope, rebuilds the whole list with buildCategoryList, emits it to
 * categoryState and then posts a state carrying filterCategories(searchQuery), so filtering always
 * reads the list just emitted. searchMode and searchQuery are shared by the handlers: OnExitIntent
 * and ResetAllCategoriesIntent clear both, and leaving search mode clears the query. Entering
 * search mode only sets SearchingState on the calling thread and leaves the list alone.
 */
package app.category3

import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import app.category.PackageCategoryInfoManager
import app.category3.model.AppInfo
import app.category3.model.InstalledApp
import app.profile2.ProfileHolder
import app.remote.RemoteRepository
import app.ui.FallbackLiveData
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CategoryViewModel(
    private val remoteRepository: RemoteRepository,
    private val sgmRequestHelper: ProfileHolder,
    private val packageCategoryInfoManager: PackageCategoryInfoManager
) : ViewModel() {

    /**
     * Launched blocks run off the main thread on Dispatchers.Default, one at a time in launch order,
     * and UI updates from them go through post, which sets uiEvents on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + CoroutineName("CategoryChangeViewModelScope"))

    /**
     * Holds the last list from buildCategoryList, sorted by label, and is empty until the first
     * rebuild finishes; filterCategories reads its current value, so each handler emits before it
     * posts.
     */
    private val categoryState = MutableStateFlow<List<AppInfo>>(emptyList())
    private var searchMode = false //検索モード
    /**
     * An empty query means no filtering; handlers pass this field to filterCategories, which also
     * accepts any other query.
     */
    var searchQuery = ""

    /**
     * Holds CategoryUiState from construction until the first state is set.
     */
    val uiEvents = FallbackLiveData<CategoryState>(CategoryUiState)

    init {
        Log.i(TAG, "init:")
    }

    /**
     * Handlers that touch the list queue their work on scope, so the rebuild, emit and post for
     * one intent finish before the next queued intent starts.
     */
    fun handleIntent(intent: CategoryIntent) {
        when(intent) {
            //==============================
            // アプリ起動
            //==============================
            is OnStartIntent -> {
                Log.i(TAG, "handleOnStart")
                scope.launch {
                    // Rebuilt on every start, so the list reflects the DAO and category hints as
                    // they are now.
                    val list = buildCategoryList(remoteRepository)
                    if (
                        Build.TYPE == "eng" ||
                        Build.TYPE == "userdebug"
                    ) {
                        Log.d(TAG, "handleOnStart send state")
                    }
                    categoryState.emit(list)
                    // Carries searchMode and searchQuery as they stand, so a query set before
                    // start is already applied to the posted list.
                    post(
                        InitFragmentIntent(
                            packageCategoryInfoManager.categoryChangeFeatureVersion,
                            filterCategories(searchQuery),
                            searchMode,
                            searchQuery,
                        )
                    )
                }
            }

            //==============================
            // アプリ終了
            //==============================
            is OnExitIntent -> {
                Log.i(TAG, "handleOnExit")
                // Only search state is cleared here; categoryState keeps the last list.
                searchQuery = ""
                searchMode = false
            }


            //==============================
            // 検索モード開始・終了
            //==============================
            is SetSearchModeIntent -> {
                val isSearchMode = intent.isSearchMode
                val logStr = "handleSetSearchModeIntent: isSearchMode=${isSearchMode}"
                Log.i(TAG, logStr)
                searchMode = isSearchMode
                // Entering search mode changes only the UI state; the list and query stay as they
                // are until a SearchAppListIntent arrives.
                if (isSearchMode) {
                    // 検索モード
                    uiEvents.setValue(SearchingState)
                } else {
                    // 検索モード以外
                    scope.launch {
                        val list = buildCategoryList(remoteRepository)
                        // The query is cleared before filtering, so ResetAppListIntent carries the
                        // full list.
                        searchQuery = ""
                        categoryState.emit(list)
                        post(ResetAppListIntent(filterCategories(searchQuery)))
                    }
                }
            }


            //==============================
            // アプリ名検索
            //==============================
            is SearchAppListIntent -> {
                scope.launch {
                    // Set inside the launched block, so the new query takes effect in order with
                    // other queued handlers rather than at call time.
                    searchQuery = intent.query
                    val list = buildCategoryList(remoteRepository)
                    categoryState.emit(list)
                    post(UpdateAppListIntent(filterCategories(searchQuery)))
                }
            }


            //==============================
            // ゲームカテゴリ・コンテンツカテゴリの切り替え
            //==============================
            is ChangeCategoryIntent -> {
                val packageName = intent.packageName
                val isGame = intent.isGame
                val logStr = "handleChangeCategoryIntent: pkg=$packageName" +
                        ": isGame=${isGame}"
                Log.i(TAG, logStr)

                scope.launch {
                    // Written before the rebuild, so the list below is read after the change has
                    // been stored.
                    remoteRepository.putChangedCategory(packageName, isGame)
                    val list = buildCategoryList(remoteRepository)
                    categoryState.emit(list)
                    post(UpdateAppListIntent(filterCategories(searchQuery)))
                }
            }


            //==============================
            // カテゴリ変更のリセット
            //==============================
            is ResetAllCategoriesIntent -> {
                Log.i(TAG, "handleResetAllCategoriesIntent")
                scope.launch {
                    // Stays empty when the request returns null; then no clear request is sent,
                    // but search state and the list are still reset.
                    val appCategoryHintUserMap = mutableMapOf<String, Int>()
                    val jsonString = sgmRequestHelper.profile.sendRequest("get_app_category_hint_user_map", null)
                    if (jsonString != null) {
                        // JSONオブジェクトに変換
                        val jsonObject = JSONObject(jsonString)

                        // キーを反復して、Mapに変換
                        jsonObject.keys().forEach { key ->
                            appCategoryHintUserMap[key] = jsonObject.getInt(key)
                        }
                        val logStr = "getAppCategoryHintUserMap(), map: $appCategoryHintUserMap"
                        if (
                            Build.TYPE == "eng" ||
                            Build.TYPE == "userdebug"
                        ) {
                            Log.d(TAG_SGMREQUESTHELPER, logStr)
                        }
                    }
                    // Sends one clear request per key, and only keys are used; for example, a map
                    // of {"a.b": 0, "c.d": 1} sends {"package_name":"a.b"} and then
                    // {"package_name":"c.d"}.
                    appCategoryHintUserMap.keys.forEach { key ->
                        val logStr = "handleResetAllCategoriesIntent: $key"
                        if (
                            Build.TYPE == "eng" ||
                            Build.TYPE == "userdebug"
                        ) {
                            Log.v(TAG, logStr)
                        }
                        val jsonObject = JSONObject().apply {
                            put("package_name", key)
                        }
                        sgmRequestHelper.profile.sendRequest("clear_app_category_hint_user", jsonObject.toString())
                    }
                    // A reset also leaves search mode, unlike ChangeCategoryIntent, which keeps
                    // the current query.
                    searchQuery = ""
                    searchMode = false
                    val list = buildCategoryList(remoteRepository)
                    categoryState.emit(list)
                    post(ResetAppListIntent(filterCategories(searchQuery)))
                }
            }
        }
    }

    // FallbackLiveData.setValue runs on the main thread only.
    private suspend fun post(state: CategoryState) = withContext(Dispatchers.Main) { uiEvents.setValue(state) }

    // アプリ名およびそのカテゴリ情報のリスト
    fun filterCategories(searchQuery: String): List<AppInfo> {
        // Reads the current value, so results match the most recent emit.
        val list = categoryState.value
        // For example, the query "cam" keeps labels "Camera" and "WebCam" and drops "Clock"; an
        // empty query returns the stored list unfiltered.
        if (searchQuery.isNotEmpty()) {
            // 大文字小文字を区別せず部分一致で抽出
            val filteredList = mutableListOf<AppInfo>()
            for (obj in list) {
                if (obj.label.contains(searchQuery, ignoreCase = true)) {
                    filteredList.add(obj)
                }
            }
            return filteredList
        } else {
            return list
        }
    }

    companion object {

        private const val TAG = "HPP:CategoryViewModel"
        private const val TAG_SGMREQUESTHELPER = "HPP:SgmRequestHelper"
        private const val TAG_PACKAGEFILTERMANAGER = "HPP:PackageFilterManager"

        // カテゴリが 0 のアプリは 0、それ以外・未インストールは -1
        private fun RemoteRepository.getFilteredCategoryHint(packageName: String): Int {
            // 0 needs an installed package, a non-null applicationInfo, a hint from getCategoryInfo and
            // category 0. Every other path, including NameNotFoundException, gives -1.
            var categoryHint: Int
            try {
                // For a package that is not installed, getPackageInfo throws
                // NameNotFoundException, which the catch below turns into -1.
                val appInfo = contextHolder.context.packageManager.getPackageInfo(
                    packageName, PackageManager.GET_META_DATA
                ).applicationInfo
                if (appInfo != null) {
                    val hintInfo = contextHolder.categoryInfoGetter.getCategoryInfo(packageName)
                    if (hintInfo != null) {
                        if (contextHolder.categoryManager.getCategory(hintInfo) == 0) {
                            categoryHint = 0
                        } else {
                            categoryHint = -1
                        }
                    } else {
                        categoryHint = -1
                    }
                } else {
                    categoryHint = -1
                }
            } catch (e: NameNotFoundException) {
                val logStr = "getFilteredCategoryHint(). NameNotFoundException. packageName:$packageName"
                Log.w(TAG_PACKAGEFILTERMANAGER, logStr)
                categoryHint = -1
            }
            val logStr = "getFilteredCategoryHint(). categoryHint:$categoryHint, packageName:$packageName"
            Log.i(TAG_PACKAGEFILTERMANAGER, logStr)
            return categoryHint
        }


        /**
         * Copies every DAO row, replaces its category with getFilteredCategoryHint, sorts by label
         * and maps the result to AppInfo. It does one package lookup per app, and the shown
         * callers run it only inside blocks launched on scope.
         */
        private fun buildCategoryList(
            remoteRepository: RemoteRepository
        ): MutableList<AppInfo> {
            // The category overwrite below changes these new InstalledApp objects, not the rows
            // returned by getAll.
            val installedAppList = remoteRepository.installedAppDao.getAll().map { installedApp ->
                InstalledApp(
                    label = installedApp.label,
                    packageName = installedApp.packageName,
                    category = installedApp.category,
                    isGame = installedApp.isGame,
                )
            }
            // The stored category is discarded; for example, a row with category 3 whose hint
            // lookup gives 0 ends up with category 0.
            installedAppList.forEach { item ->
                item.category = remoteRepository.getFilteredCategoryHint(item.packageName)
            }

            // compareBy on label uses case-sensitive String order, so "Zoom" sorts before "apple".
            return installedAppList
                .sortedWith(compareBy { it.label }) //ラベル名ソート
                .map { installedApp ->
                    AppInfo(
                        label = installedApp.label,
                        packageName = installedApp.packageName,
                        isGameCategory = installedApp.category == 0,
                        isGame = installedApp.isGame
                    )
                }
                .toMutableList()
        }
    }
}
