package app.work

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of fragment_permission_notice: the root and the "allow" button. */
class PermissionNoticeBinding(
    private val rootView: ConstraintLayout,
    @JvmField val kind: Int,
    @JvmField val btnAllow: AppCompatButton
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
