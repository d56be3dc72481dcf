package com.samsung.android.game.honeyplayplus.category.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamepad.callbacks.FragmentMenuProvider
import app.category3.CategoryViewModel
import app.category3.OnExitIntent
import app.category3.OnStartIntent
import app.category3.SearchAppListIntent
import app.category3.model.AppInfo
import categorylist.AppListAdapter
import app.category3.SetSearchModeIntent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import app.bridavio.ui.HiltBaseFragment
import databinding.CategoryChangeBinding
import ui.category.changes.CategoryChangeStateHandler
import androidx.viewbinding.ViewBindings
import viewutil.setupRecyclerView

class CategoryChangeFragment : HiltBaseFragment(2) {

    // Category ChangeFragment의 View 할당 및 바인딩 객체 설정
    // lateinit: 변수를 바로 초기화시킬 수 없을 때 사용 ex) onCreate() 에서 초기화
    // 코틀린에서 초기화 설정을 하지 않을 때 사용 var 변수명:타입 이 아닌, lateinit var 변수명 으로 선언하여
    // 값의 초기화를 나중에 진행할 수 있도록 함
    lateinit var binding:CategoryChangeBinding
    /**
     * Written only by setSearchView; back-key handling reads it to choose between leaving search
     * and leaving the screen.
     */
    @JvmField
    var searchActive:Boolean = false


    // 해당 Fragment 범위의 CategoryViewModel 사용

    @get:JvmName("viewModelByLazy")
    val viewModel by viewModels<CategoryViewModel>()

    // lazy: 처음으로 사용할 때 초기화되고 이후에도 값이 유지되는 읽기 전용 변수 생성함 by를 이용하여 위임함
    @JvmField
    val adapter = lazy {
        AppListAdapter(requireContext(), viewModel)
    }

    // 액티비티에 등록할 메뉴 처리
    private val menuProvider = FragmentMenuProvider(2, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        Log.i(logTag, "onCreateView")
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_category_change,container, false)

        // 필수 뷰가 없을 때 던질 예외
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        // Binding 으로 변경
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout?
            ?: throw missingView(R.id.app_bar)
        // Some views are looked up only to check that they exist; a missing ID fails with its
        // resource name in the message.
        ViewBindings.findChildViewById<View>(view, R.id.cl_container) as ConstraintLayout?
            ?: throw missingView(R.id.cl_container)
        ViewBindings.findChildViewById<View>(view, R.id.cl_content) as ConstraintLayout?
            ?: throw missingView(R.id.cl_content)
        ViewBindings.findChildViewById<View>(view, R.id.cl_header) as ConstraintLayout?
            ?: throw missingView(R.id.cl_header)
        val clNoAppsUnclassified = ViewBindings.findChildViewById<View>(view, R.id.cl_no_apps_unclassified) as ConstraintLayout?
            ?: throw missingView(R.id.cl_no_apps_unclassified)
        val clSearch = ViewBindings.findChildViewById<View>(view, R.id.cl_search) as ConstraintLayout?
            ?: throw missingView(R.id.cl_search)
        val collapsingAppBar = ViewBindings.findChildViewById<View>(view, R.id.collapsing_app_bar) as CollapsingToolbarLayout?
            ?: throw missingView(R.id.collapsing_app_bar)
        ViewBindings.findChildViewById<View>(view, R.id.fl_content_frame) as FrameLayout?
            ?: throw missingView(R.id.fl_content_frame)
        val rvPackageList = ViewBindings.findChildViewById<View>(view, R.id.rv_package_list) as RecyclerView?
            ?: throw missingView(R.id.rv_package_list)
        val searchView = ViewBindings.findChildViewById<View>(view, R.id.search_view) as SearchView?
            ?: throw missingView(R.id.search_view)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            ?: throw missingView(R.id.toolbar)
        val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
            ?: throw missingView(R.id.tv_description)
        ViewBindings.findChildViewById<View>(view, R.id.tv_no_apps_unclassified) as TextView?
            ?: throw missingView(R.id.tv_no_apps_unclassified)
        val weightBottom = ViewBindings.findChildViewById<View>(view, R.id.weight_bottom)
            ?: throw missingView(R.id.weight_bottom)
        val weightTop = ViewBindings.findChildViewById<View>(view, R.id.weight_top)
            ?: throw missingView(R.id.weight_top)
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        binding = CategoryChangeBinding(
            view as CoordinatorLayout, appBar, clNoAppsUnclassified, clSearch, collapsingAppBar,
            rvPackageList, searchView, toolbar, tvDescription, weightBottom, weightTop
        )

        // 레이아웃에 리스트 나열되는 형태를 컨트롤하는객체 linearLayoutManager, gridLayoutManager, staggeredLayoutManager가 있다
        // 그 중 Linear Layout 형태로 레이아웃 설정
        setupRecyclerView(binding.rvPackageList, requireContext())
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // recyclerView와 adapter 연결
        binding.rvPackageList.adapter = adapter.value
        // Layout 설정
        // 리스트 나열 방향에 대한 값 VERTICAL: 세로, HORIZONTAL: 가로
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.rvPackageList.layoutManager = linearLayoutManager

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            /**
             * 검색 아이콘 클릭 시 호출된다.
             * @param query The current query text in the SearchView
             * @return `true` to tell the listener you have handled query submission, or
             * `false` if it hasn't been handled.
             */
            override fun onQueryTextSubmit(query: String?): Boolean {
                d(logTag, "onQueryTextSubmit: ")

                // Returning false lets SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean{
                d(logTag, "onQueryTextChange: $newText")

                // Returning true marks the change as handled, so SearchView shows no suggestions
                // of its own; the list is filtered by the new text.
                getViewModel().handleIntent(SearchAppListIntent(newText.orEmpty()))
                return true
            }
        })

        // 액션 바 처리
        val activity = this.activity as AppCompatActivity
        // The toolbar must be set first, or supportActionBar below would be null or the previous
        // action bar.
        activity.setSupportActionBar(binding.toolbar)       // 해당 화면에 해당하는 Toolbar 연결
        val supportActionBar = (this.activity as AppCompatActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = requireContext().getString(R.string.title_category_change) // 제목 설정
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        // CollapsingAppBar Title을 직접적으로 설정
        binding.collapsingAppBar.title = requireContext().getString(R.string.title_category_change)

        binding.appBar.setExpanded(false)

        // 백 키 처리
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            executeBackKeyResponse()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        Log.i(logTag, "onResume")
        // Sent on every resume, not only the first, so returning to this screen starts the view
        // model again.
        getViewModel().handleIntent(OnStartIntent.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(logTag, "onViewCreated")

        // 메뉴 등록
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner)

        // UiEvent
        getViewModel().uiEvents.observe(viewLifecycleOwner, Observer(CategoryChangeStateHandler(this, 0)::invoke))
    }

    /**
     * 백 키가 눌린 경우의 처리
     */
    fun executeBackKeyResponse() {
        d(logTag, "executeBackKeyResponse")

        // While searching, back only leaves search mode and keeps this screen; only otherwise is
        // OnExitIntent sent and the screen popped.
        if (searchActive) {
            getViewModel().handleIntent(SetSearchModeIntent(false))
        } else { // 기본 화면 back key처리
            // The exit intent is sent before the back stack is popped, while this fragment's view
            // model is still in use.
            getViewModel().handleIntent(OnExitIntent.INSTANCE)

            findNavController().popBackStack()
        }
    }

    fun showKeyboardOnSearchViewFocus(){
        d(logTag, "showKeyboardOnSearchViewFocus")

        // Focus is requested first so the soft keyboard opens for the search view.
        binding.searchView.requestFocus()
        val imm:InputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)!!
        imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * CategoryViewModel 조회
     *
     * @return Fragment 범위의 CategoryViewModel
     */
    fun getViewModel() : CategoryViewModel {
        return viewModel
    }

    /**
     * 검색 모드 스위치 → 검색 모드 설정 및 액션 바 동작 제어
     */
    fun setSearchView(isSearchMode: Boolean) {
        searchActive = isSearchMode
        d(logTag, "setSearchView: $isSearchMode")

        // 검색 모드인 경우
        if (searchActive) {
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.setDisplayShowHomeEnabled(false)
            supportActionBar?.setDisplayShowCustomEnabled(true)

            // 검색 입력창 열기
            binding.clSearch.visibility = View.VISIBLE
        }
        // 기본 액션 바로 변경
        else {
            binding.clSearch.visibility = View.GONE
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowCustomEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The options menu is rebuilt so it matches the mode just set.
        activity?.invalidateOptionsMenu()
    }
    
    fun updateAppList(list: List<AppInfo>) {
        d(logTag, "UpdateAppList: size of list:${list.size}")
        // 비어 있는 리스트인 경우
        binding.clNoAppsUnclassified.visibility = if(list.isEmpty()) View.VISIBLE else View.GONE

        // 어댑터에 리스트 설정
        adapter.value.submitList(list)
    }

    companion object {
        private const val logTag = "HPP:CategoryChangeFragment"

        // eng/userdebug 빌드에서만 디버그 로그 출력
        private fun d(tag: String, msg: String) {
            val type = Build.TYPE
            if (type != null && (type == "eng" || type == "userdebug")) {
                Log.d(tag, msg)
            }
        }
    }
}
