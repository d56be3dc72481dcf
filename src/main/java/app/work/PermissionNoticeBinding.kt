/*
 * Holds the root and allow button of the permission notice page, and also resolves a type
 * parameter while erasing: one already in the attributes' visited set resolves to their default
 * type, any other to its first upper bound, or to the default type when it has none. A null
 * visited set counts as not visited.
 */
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

    /**
     * The fused library role app.types.JavaTypeComputation calls (kotlin-reflect's type-parameter
     * eraser): a parameter met again while erasing takes the attributes' default type, any other
     * its first upper bound.
     */
    fun computeType(typeParameter: b9.r0_2, attributes: app.types.JavaTypeAttributes): ra.w_2? =
        if (attributes.visitedTypeParameters?.contains(typeParameter) == true) attributes.defaultType
        else typeParameter.getUpperBounds().firstOrNull() ?: attributes.defaultType
}
