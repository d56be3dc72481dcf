/*
 * Keeps the credits screen's views, all passed in already found. The root is private and reached
 * only through getRoot.
 */
package databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.game.honeyplayplus.common.view.NonScrollRecyclerView

/** View binding of fragment_credits. */
class FragmentCreditsBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val appBar: AppBarLayout,
    @JvmField val clHeaderCollapsingAppBar: ConstraintLayout,
    @JvmField val clHeaderToolBar: ConstraintLayout,
    @JvmField val rvMembersList: NonScrollRecyclerView,
    @JvmField val toolbar: Toolbar,
    @JvmField val tvAppUpdate: AppCompatTextView,
    @JvmField val tvAppVersion: AppCompatTextView,
    @JvmField val tvOpenSourceLicense: AppCompatTextView
) : ViewBinding {
    /**
     * The CoordinatorLayout return type lets Kotlin and Java callers use it without a cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
