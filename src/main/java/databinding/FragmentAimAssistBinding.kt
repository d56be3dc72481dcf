package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** View binding of fragment_aim_assist. */
class FragmentAimAssistBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val clNoGamesAvailable: ConstraintLayout,
    @JvmField val clReticleNavigation: ConstraintLayout,
    @JvmField val clSearch: ConstraintLayout,
    @JvmField val collapsingAppBar: CollapsingToolbarLayout,
    @JvmField val rvGameList: RecyclerView,
    @JvmField val searchView: SearchView,
    @JvmField val toolbar: Toolbar,
    @JvmField val tvDescription: TextView,
    @JvmField val weightBottom: View,
    @JvmField val weightTop: View,
)
