/*
 * Shows and edits the reticle's shape, colour, size, stroke width and opacity, along with the
 * background image behind a live preview. initViews runs from onCreateView. It binds every widget,
 * reads stored values from ReticleSettingsRepository, and turns each numeric setting into an index
 * into its option enum, so sliders and step buttons move one entry at a time. Widget events go to
 * listener objects built around this fragment, and the ViewModel's uiState is observed through a
 * callback. The update methods re-sync the preview, adapters, pager and sliders. Background
 * auto-change runs only between onResume and onPause, and only when the repository flag is on.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import app.reticle2.BackgroundImageAdapter
import app.reticle2.ReticleAdapter
import app.reticle2.ReticleShapeItem
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import component.SubComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SeslSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import gpu.ui.MenuCallbacks
import gpu.ui.CheckedChangeListener
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.databinding.FragmentReticleSettingsBinding
import app.work.ProfileItemViews
import common.IndexedSeekBarListener
import app.work.ConfigHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.StrokeSeekBarListener
import app.reflection.Logger
import aim.model.BackgroundImage
import aim.model.ReticleColor
import aim.model.AlphaOption
import aim.model.SizeOption
import aim.model.StrokeOption
import aim.model.ReticleType
import aimassist.BackgroundAutoChangeRepository
import aimassist.ReticleSettingsRepository
import app.reticle.ReticlePageCallbacks
import app.reticle.AlphaStepClickListener
import app.reticle.FullscreenPreviewClickListener
import app.reticle.ReticleSettingsCallback
import app.reticle.SizeStepClickListener
import app.reticle.StrokeStepClickListener
import app.ui.ViewUtilsKt
import app.bridavio.ui.ObserverWrapper
import aim.intent.AimAssistViewModel
import aim.intent.ChangeBackgroundIntent
import aim.intent.OnExitIntent
import aim.intent.OnStartIntent

/**
 * ViewModel-driven Reticle Settings UI (type/color/size/opacity/stroke + background).
 */
@AndroidEntryPoint
class ReticleSettingsFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Assigned in onCreateView before initViews runs, because every widget lookup in initViews
     * goes through binding.root.
     */
    lateinit var binding: FragmentReticleSettingsBinding
    /**
     * Overwritten in onAttach by a cast from the parent graph, which the lifecycle runs before
     * onCreateView, so initViews can read stored values from it.
     */
    @Inject
    lateinit var reticleSettingsRepository: ReticleSettingsRepository
    /**
     * Supplies the saved auto-change flag read in initViews and onResume, and is also handed to
     * the ProfileItemViews built in initViews.
     */
    @Inject
    lateinit var autoChangeRepository: BackgroundAutoChangeRepository

    /**
     * Background drawables in BackgroundImage declaration order. An index into this array is the
     * "actual" index logged beside the pager position, and toAdapterPosition converts it for the
     * pager.
     */
    @JvmField val backgroundResIds: IntArray = BackgroundImage.entries.map { it.resId }.toIntArray()
    /**
     * Array index last pushed to the pager. updateBackgroundView compares against it so the pager
     * moves only when the index changes; initViews overwrites the starting 0.
     */
    @JvmField var currentBackgroundIndex: Int = 0
    lateinit var backgroundImageAdapter: BackgroundImageAdapter
    lateinit var backgroundAutoChanger: ProfileItemViews
    /**
     * Kept so onDestroyView can unregister the same instance it registered; it is null before
     * initViews and after teardown.
     */
    var backgroundPageListener: ReticlePageCallbacks? = null
    /**
     * Both list adapters are built in initViews, which is why updateAdapterSelections checks
     * isInitialized before touching them.
     */
    lateinit var reticleShapeAdapter: ReticleAdapter
    lateinit var reticleColorAdapter: ReticleAdapter

    // Slider references
    lateinit var sliderReticleSize: SeslSeekBar
    lateinit var btnSizeDecrease: ImageButton
    lateinit var btnSizeIncrease: ImageButton
    lateinit var sliderReticleStroke: SeslSeekBar
    lateinit var btnStrokeDecrease: ImageButton
    lateinit var btnStrokeIncrease: ImageButton
    lateinit var sliderReticleOpacity: SeslSeekBar
    lateinit var btnOpacityDecrease: ImageButton
    lateinit var btnOpacityIncrease: ImageButton
    lateinit var rvReticleShapes: RecyclerView
    lateinit var rvReticleColors: RecyclerView
    lateinit var switchAutoChange: SwitchCompat
    lateinit var vpBackgroundImages: ViewPager2
    lateinit var btnFullscreenPreview: AppCompatButton
    /**
     * Preview overlay that updateReticleView writes type, colour, size, alpha and stroke width
     * into.
     */
    lateinit var aimAssistView: ReticleOverlayView

    /**
     * Registered as the activity's menu provider in onViewCreated, scoped to the view lifecycle.
     */
    val backPressedCallback: MenuCallbacks = MenuCallbacks(3, this)

    // ViewModel for state management and business logic
    val viewModel: AimAssistViewModel by viewModels()

    /** This fragment's component of the app's object graph (FragmentComponentManager, as the other screens reach it). */
    private val component by lazy { FragmentComponentManager(this).generatedComponent() as SubComponent }
    /**
     * Returns the lazily built component; whichever call comes first, from here or from onAttach,
     * creates it.
     */
    override fun generatedComponent(): Any = component

    /** Fills the injected fields from the app's object graph. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both repositories are replaced here by casting the parent graph's providers; a provider
        // of another type would make the cast throw ClassCastException.
        reticleSettingsRepository = component.parent.gameConfigHelper.get() as ReticleSettingsRepository
        autoChangeRepository = component.parent.launcherManager.get() as BackgroundAutoChangeRepository
    }

    /** The graph's view-model factory (it builds AimAssistViewModel), as for the Hilt fragments. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Debug logs here and in the other methods are written only on eng and userdebug builds.
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, "onCreateView: creating view") }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReticleSettingsBinding.inflate(inflater, container, false)

        // Runs before the toolbar setup and before the root is returned, so every lateinit widget
        // field is assigned by the time onViewCreated registers observers.
        initViews()

        // Set up toolbar
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = requireContext().getString(R.string.title_reticle_settings)
            setDisplayHomeAsUpEnabled(true)
        }

        // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
        // destroyed, and a recreated view registers a new one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ReticleSettingsCallback(this, 1))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("HPP:" + TAG, "onViewCreated: View created")

        // This provider and the uiState observer below both use viewLifecycleOwner, so each lasts
        // only as long as the current view.
        activity?.addMenuProvider(backPressedCallback, viewLifecycleOwner)

        // Collect State (단방향 데이터 흐름)
        viewModel.uiState.observe(viewLifecycleOwner, ObserverWrapper(ReticleSettingsCallback(this, 0), 2))
    }

    /**
     * OnExitIntent is sent before the pop, so the ViewModel receives the exit event while this
     * fragment is still the current destination.
     */
    fun navigateBack() {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, "navigateBack") }

        // Event Dispatcher: ViewModel로 BackPressed 이벤트 전송
        viewModel.handleEvent(OnExitIntent.INSTANCE)

        // 백 스택에서 fragment를 pop
        findNavController().popBackStack()
    }

    /**
     * Wires each section in a fixed order: auto-change switch, background pager, shape list, size,
     * stroke, colour list, opacity, and finally the auto-change start. Each slider gets its range
     * and progress before its listener is attached, so restoring the saved position is not
     * reported as a change.
     */
    fun initViews() {
        val rootView = binding.root
        sliderReticleSize = rootView.findViewById(R.id.slider_reticle_size)
        btnSizeDecrease = rootView.findViewById(R.id.btn_size_decrease)
        btnSizeIncrease = rootView.findViewById(R.id.btn_size_increase)
        sliderReticleStroke = rootView.findViewById(R.id.slider_reticle_stroke)
        btnStrokeDecrease = rootView.findViewById(R.id.btn_stroke_decrease)
        btnStrokeIncrease = rootView.findViewById(R.id.btn_stroke_increase)
        sliderReticleOpacity = rootView.findViewById(R.id.slider_reticle_opacity)
        btnOpacityDecrease = rootView.findViewById(R.id.btn_opacity_decrease)
        btnOpacityIncrease = rootView.findViewById(R.id.btn_opacity_increase)
        rvReticleShapes = rootView.findViewById(R.id.rv_reticle_shapes)
        rvReticleColors = rootView.findViewById(R.id.rv_reticle_colors)
        switchAutoChange = rootView.findViewById(R.id.switch_auto_change)
        vpBackgroundImages = rootView.findViewById(R.id.vp_background_images)
        btnFullscreenPreview = rootView.findViewById(R.id.btn_fullscreen_preview)
        aimAssistView = rootView.findViewById(R.id.aim_assist_view)
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setupAutoChangeButton: initializing auto change switch")
        }
        // The !! makes a missing container fail here, while the size/stroke and colour/opacity
        // groups further down are optional and null-checked.
        val autoChangeContainer = binding.root.findViewById<View>(R.id.cl_auto_change_container)!!
        ViewUtilsKt.setRoundedCorners(autoChangeContainer, requireContext())
        autoChangeContainer.setOnClickListener(FullscreenPreviewClickListener(this, 1))
        // The checked state is set before the listener is attached, so restoring the saved flag
        // does not fire CheckedChangeListener.
        switchAutoChange.setChecked(autoChangeRepository.isAutoChangeEnabled())
        switchAutoChange.setOnCheckedChangeListener(CheckedChangeListener(3, this))
        Logger.debug(TAG, "setupBackgroundViewPager: initializing ViewPager2 with circular scrolling")
        val previewFrame: View = binding.root.findViewById(R.id.fl_reticle_preview)
        ViewUtilsKt.setRoundedCorners(previewFrame, requireContext())
        val resIds = backgroundResIds
        val imageAdapter = BackgroundImageAdapter(resIds)
        backgroundImageAdapter = imageAdapter
        vpBackgroundImages.setAdapter(imageAdapter)
        // Built only once the adapter is on the pager. It is started at the end of initViews, and
        // only if the saved flag is on.
        backgroundAutoChanger = ProfileItemViews(vpBackgroundImages, backgroundImageAdapter, autoChangeRepository)
        val pageListener = ReticlePageCallbacks(1, this)
        backgroundPageListener = pageListener
        // Registered before setCurrentItem, so the initial jump can also be reported to this page
        // listener.
        vpBackgroundImages.registerOnPageChangeCallback(pageListener)
        // Example: a stored resId missing from backgroundResIds gives -1, so index falls back to 0
        // and resIds[0] is chosen. This requires at least one BackgroundImage entry.
        var index = resIds.indexOf(reticleSettingsRepository.getBackgroundResId())
        if (index < 0) {
            index = 0
        }
        currentBackgroundIndex = index
        // The pager works in adapter positions, derived by toAdapterPosition from the array index;
        // the log below prints both values.
        val position = backgroundImageAdapter.toAdapterPosition(index)
        vpBackgroundImages.setCurrentItem(position, false)
        // The initial background also goes to the ViewModel as a ChangeBackgroundIntent, the same
        // path later changes take.
        onBackgroundSelected(resIds[index])
        Logger.debug(TAG, "setupBackgroundViewPager: set to initial position $position (actual: $index)")
        ViewUtilsKt.setRoundedCorners(btnFullscreenPreview, requireContext())
        btnFullscreenPreview.setOnClickListener(FullscreenPreviewClickListener(this, 0))
        ViewUtilsKt.setRoundedCorners(binding.nsvReticleSettings, requireContext())
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setupReticleShapeSelection: Initializing shape selection grid")
        }
        val shapeSection: View = binding.root.findViewById(R.id.ll_reticle_shape_section)
        ViewUtilsKt.setRoundedCorners(shapeSection, requireContext())
        // One item per ReticleType in declaration order; the stored type is then passed to
        // selectShape.
        val shapeItems = ReticleType.entries.map { ReticleShapeItem(it) }
        reticleShapeAdapter = ReticleAdapter(ArrayList(shapeItems), ReticleSettingsCallback(this, 2), 1)
        rvReticleShapes.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        rvReticleShapes.setAdapter(reticleShapeAdapter)
        reticleShapeAdapter.selectShape(reticleSettingsRepository.getReticleType())
        val sizeStrokeGroup = binding.root.findViewById<View>(R.id.ll_reticle_settings_group_size_stroke_width)
        if (sizeStrokeGroup != null) {
            ViewUtilsKt.setRoundedCorners(sizeStrokeGroup, requireContext())
        }
        // Example: if the stored size equals the size of the fourth SizeOption, sizeIndex is 3 and
        // the slider starts at stop 3.
        val size = reticleSettingsRepository.getReticleSize()
        val sizes = SizeOption.entries.toTypedArray()
        // Slider progress is an index into SizeOption.entries, not the size value. A stored size
        // that matches no entry falls back to index 2, which must stay a valid index.
        var sizeIndex = sizes.indexOfFirst { it.size == size }
        if (sizeIndex < 0) {
            sizeIndex = 2
        }
        sliderReticleSize.setMode(8)
        sliderReticleSize.setMin(0)
        // The range is 0..entries-1, so the slider has exactly one stop per entry. The
        // button-state helpers read this max, so it must be set before updateSizeControls
        // runs.
        sliderReticleSize.setMax(sizes.size - 1)
        sliderReticleSize.setProgress(sizeIndex)
        // Sets the step buttons for the starting index. At index 0, for instance, the decrease
        // button is disabled and drawn at half alpha.
        updateSizeControls(sizeIndex)
        // Attached after setProgress, so the restored position is not delivered to ConfigHelper.
        sliderReticleSize.setOnSeekBarChangeListener(ConfigHelper(sizes, this))
        // The step buttons get the same SizeOption array as the slider listener, so all three work
        // on the same indices.
        btnSizeDecrease.setOnClickListener(SizeStepClickListener(this, sizes, 0))
        btnSizeIncrease.setOnClickListener(SizeStepClickListener(this, sizes, 1))
        // Example: a stored stroke width that matches no StrokeOption gives -1, so the slider
        // starts on the third entry.
        val strokeWidth = reticleSettingsRepository.getReticleStrokeWidth()
        val strokeWidths = StrokeOption.entries.toTypedArray()
        // Same index mapping and fallback to index 2 as for size, but over
        // StrokeOption.entries.
        var strokeIndex = strokeWidths.indexOfFirst { it.strokeWidth == strokeWidth }
        if (strokeIndex < 0) {
            strokeIndex = 2
        }
        sliderReticleStroke.setMode(8)
        sliderReticleStroke.setMin(0)
        sliderReticleStroke.setMax(strokeWidths.size - 1)
        sliderReticleStroke.setProgress(strokeIndex)
        updateStrokeControls(strokeIndex)
        // As with size, this listener is attached only after the initial setProgress.
        sliderReticleStroke.setOnSeekBarChangeListener(StrokeSeekBarListener(strokeWidths, this))
        btnStrokeDecrease.setOnClickListener(StrokeStepClickListener(this, strokeWidths, 0))
        btnStrokeIncrease.setOnClickListener(StrokeStepClickListener(this, strokeWidths, 1))
        val colorOpacityGroup = binding.root.findViewById<View>(R.id.ll_reticle_settings_group_color_opacity)
        if (colorOpacityGroup != null) {
            ViewUtilsKt.setRoundedCorners(colorOpacityGroup, requireContext())
        }
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:" + TAG, "setupReticleColorSelection: Initializing color palette")
        }
        // The colour list holds the raw colour ints from ReticleColor, and selectColor is given
        // the stored colour int.
        val colors = ReticleColor.entries.map { it.color }
        reticleColorAdapter = ReticleAdapter(ArrayList(colors), ReticleSettingsCallback(this, 3), 0)
        rvReticleColors.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        rvReticleColors.setAdapter(reticleColorAdapter)
        reticleColorAdapter.selectColor(reticleSettingsRepository.getReticleColor())
        // Example: if the stored alpha equals the first AlphaOption's alpha, the slider starts at
        // 0 with the decrease button disabled and dimmed.
        val opacity = reticleSettingsRepository.getReticleAlpha()
        val opacities = AlphaOption.entries.toTypedArray()
        // An unmatched opacity falls back to index 19. AlphaOption therefore needs at least 20
        // entries for this to be a valid slider position.
        var opacityIndex = opacities.indexOfFirst { it.alpha == opacity }
        if (opacityIndex < 0) {
            opacityIndex = 19
        }
        sliderReticleOpacity.setMode(5)
        sliderReticleOpacity.setMin(0)
        sliderReticleOpacity.setMax(opacities.size - 1)
        sliderReticleOpacity.setProgress(opacityIndex)
        updateOpacityControls(opacityIndex)
        // Attached after setProgress, like the other two sliders.
        sliderReticleOpacity.setOnSeekBarChangeListener(IndexedSeekBarListener(opacities, 3, this))
        btnOpacityDecrease.setOnClickListener(AlphaStepClickListener(this, opacities, 0))
        btnOpacityIncrease.setOnClickListener(AlphaStepClickListener(this, opacities, 1))
        // Started last, once the pager has its adapter and initial position.
        if (autoChangeRepository.isAutoChangeEnabled()) {
            backgroundAutoChanger.startAutoChange()
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:" + TAG, "initViews: started auto change based on saved state")
            }
        }
    }

    /**
     * Every background choice goes through the ViewModel as an intent rather than being written to
     * the repository here.
     */
    fun onBackgroundSelected(resId: Int) {
        val msg = "onBackgroundSelected: resId=$resId"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, msg) }

        // 모든 배경 변경은 ViewModel의 BackgroundChanged 이벤트로 처리
        viewModel.handleEvent(ChangeBackgroundIntent(resId))
    }

    /**
     * Each adapter is updated only if initViews has already built it; otherwise that part is
     * skipped instead of throwing on an uninitialized lateinit.
     */
    fun updateAdapterSelections(type: ReticleType, color: Int) {
        val msg = "updateAdapterSelections: type=$type, color=$color"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, msg) }
        if (::reticleShapeAdapter.isInitialized) {
            reticleShapeAdapter.selectShape(type)
        }
        if (::reticleColorAdapter.isInitialized) {
            reticleColorAdapter.selectColor(color)
        }
    }

    /**
     * Decrease is off at index 0 and increase is off at the slider's max; a disabled button is
     * drawn at 0.5 alpha. Example: with max 4, index 4 leaves only decrease enabled.
     */
    fun updateOpacityControls(index: Int) {
        btnOpacityDecrease.setEnabled(index > 0)
        btnOpacityIncrease.setEnabled(index < sliderReticleOpacity.max)
        btnOpacityDecrease.setAlpha(if (index > 0) 1.0f else 0.5f)
        btnOpacityIncrease.setAlpha(if (index < sliderReticleOpacity.max) 1.0f else 0.5f)
    }

    /**
     * Example: a resId not in backgroundResIds gives -1 and nothing changes, and an index equal to
     * currentBackgroundIndex also leaves the pager alone. Otherwise the index is stored first,
     * then the pager jumps there without animation.
     */
    fun updateBackgroundView(resId: Int) {
        Logger.debug(TAG, "updateBackgroundView: Setting background resId=$resId")
        val index = backgroundResIds.indexOf(resId)
        if (index >= 0 && index != currentBackgroundIndex) {
            currentBackgroundIndex = index
            val position = backgroundImageAdapter.toAdapterPosition(index)
            vpBackgroundImages.setCurrentItem(position, false)
            Logger.debug(TAG, "updateBackgroundView: synced ViewPager2 to position $position (actual: $index)")
        }
    }

    /**
     * Type, colour and size come from the caller, but alpha and stroke width are read from the
     * repository. The sliders are then re-synced from stored values, so the size slider follows
     * the repository size rather than the size argument.
     */
    fun updateReticleView(type: ReticleType, color: Int, size: Float) {
        val msg = "updateReticleView: type=$type, color=$color, size=$size"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, msg) }
        val opacity = reticleSettingsRepository.getReticleAlpha()
        val strokeWidth = reticleSettingsRepository.getReticleStrokeWidth()
        val reticleOverlayView = aimAssistView
        reticleOverlayView.reticleType = type
        reticleOverlayView.color = color
        reticleOverlayView.setSize(size)
        reticleOverlayView.setReticleAlpha(opacity)
        reticleOverlayView.strokeWidth = strokeWidth
        // Uses the same enum mapping and fallback indices as initViews: 2 for size and stroke, 19
        // for opacity.
        val currentSize = reticleSettingsRepository.getReticleSize()
        val sizes = SizeOption.entries.toTypedArray()
        var sizeIndex = sizes.indexOfFirst { it.size == currentSize }
        if (sizeIndex < 0) {
            sizeIndex = 2
        }
        // setProgress is called with the listeners already attached, so this can reach
        // ConfigHelper as well.
        sliderReticleSize.setProgress(sizeIndex)
        updateSizeControls(sizeIndex)
        val currentOpacity = reticleSettingsRepository.getReticleAlpha()
        val opacities = AlphaOption.entries.toTypedArray()
        var opacityIndex = opacities.indexOfFirst { it.alpha == currentOpacity }
        if (opacityIndex < 0) {
            opacityIndex = 19
        }
        sliderReticleOpacity.setProgress(opacityIndex)
        updateOpacityControls(opacityIndex)
        val currentStrokeWidth = reticleSettingsRepository.getReticleStrokeWidth()
        val strokeWidths = StrokeOption.entries.toTypedArray()
        var strokeIndex = strokeWidths.indexOfFirst { it.strokeWidth == currentStrokeWidth }
        if (strokeIndex < 0) {
            strokeIndex = 2
        }
        sliderReticleStroke.setProgress(strokeIndex)
        updateStrokeControls(strokeIndex)
    }

    /**
     * Same end-of-range rule as updateOpacityControls, measured against the size slider's max.
     */
    fun updateSizeControls(index: Int) {
        btnSizeDecrease.setEnabled(index > 0)
        btnSizeIncrease.setEnabled(index < sliderReticleSize.max)
        btnSizeDecrease.setAlpha(if (index > 0) 1.0f else 0.5f)
        btnSizeIncrease.setAlpha(if (index < sliderReticleSize.max) 1.0f else 0.5f)
    }

    /**
     * Applies the same end-of-range rule, measured against the stroke slider's max.
     */
    fun updateStrokeControls(index: Int) {
        btnStrokeDecrease.setEnabled(index > 0)
        btnStrokeIncrease.setEnabled(index < sliderReticleStroke.max)
        btnStrokeDecrease.setAlpha(if (index > 0) 1.0f else 0.5f)
        btnStrokeIncrease.setAlpha(if (index < sliderReticleStroke.max) 1.0f else 0.5f)
    }

    /**
     * vpBackgroundImages still refers to the pager of the view being destroyed, so the listener is
     * removed from it and then cleared; the null check keeps a later call from unregistering it
     * twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, "onDestroyView: cleaning up view resources") }

        // Listener cleanup
        backgroundPageListener?.let {
            vpBackgroundImages.unregisterOnPageChangeCallback(it)
        }
        backgroundPageListener = null

        // AutoChanger cleanup
        if (::backgroundAutoChanger.isInitialized) {
            backgroundAutoChanger.stopAutoChange()
        }
    }

    /**
     * Paired with onResume, so auto-change runs only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        Log.i("HPP:" + TAG, "onPause")
        // 백그라운드 자동 변경 중지
        if (::backgroundAutoChanger.isInitialized) {
            backgroundAutoChanger.stopAutoChange()
        }
    }

    /**
     * initViews normally runs in onCreateView; this only rebuilds the views if sliderReticleSize
     * was never assigned.
     */
    override fun onResume() {
        super.onResume()
        Log.i("HPP:" + TAG, "onResume")

        // Safety check - reinitialize view references if they're null
        if (!::sliderReticleSize.isInitialized) {
            Log.w("HPP:" + TAG, "onResume: views not initialized, reinitializing")
            initViews()
        }

        // 백그라운드 자동 변경 재개
        if (::backgroundAutoChanger.isInitialized && autoChangeRepository.isAutoChangeEnabled()) {
            backgroundAutoChanger.startAutoChange()
        }

        // OnStartIntent is sent on every resume, after the views and auto-change are set up.
        viewModel.handleEvent(OnStartIntent.INSTANCE)
    }

    /**
     * Only logs here; view cleanup is done in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") { Log.d("HPP:" + TAG, "onDestroy: fragment destroyed") }
    }

    companion object {
        /**
         * Log calls prefix this tag with "HPP:", while Logger.debug receives it without the
         * prefix.
         */
        private const val TAG = "ReticleSettingsFragment"
    }
}
