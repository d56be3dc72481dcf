/*
 * Holds the two views of one reticle-shape row, looked up once when the holder is built. The
 * layout must have both ids, or the non-null fields make construction throw.
 */
package app.reticle2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleIconView

/** View holder of item_reticle_shape: the shape icon and its selection mark. */
class ProfileListSubmitCoroutine(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val shapeView: ReticleIconView = itemView.findViewById(R.id.iv_reticle_shape)
    @JvmField val selectionMark: View = itemView.findViewById(R.id.v_shape_selection_mark)
}
