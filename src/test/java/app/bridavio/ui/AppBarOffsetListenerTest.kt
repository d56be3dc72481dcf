package app.bridavio.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.samsung.android.game.honeyplayplus.R
import databinding.FragmentCreditsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBarOffsetListenerTest {
    @Test
    fun collapsingTheAppBarFadesTheBigHeaderOutAndTheToolbarHeaderIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.fragment_credits)
        val binding = FragmentCreditsBinding(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as CoordinatorLayout,
            activity.findViewById(R.id.app_bar), activity.findViewById(R.id.cl_header_collapsing_app_bar),
            activity.findViewById(R.id.cl_header_tool_bar), activity.findViewById(R.id.rv_members_list),
            activity.findViewById(R.id.toolbar), activity.findViewById(R.id.tv_app_update),
            activity.findViewById(R.id.tv_app_version), activity.findViewById(R.id.tv_open_source_license)
        )
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))

        binding.appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, binding.clHeaderToolBar.alpha)
        assertEquals(0f, binding.clHeaderCollapsingAppBar.alpha)
    }
}
