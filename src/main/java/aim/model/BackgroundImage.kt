/*
 * Pairs each preview background with its drawable resource id, and that id, not the ordinal, is
 * the value saved for it.
 */
package aim.model

import com.samsung.android.game.honeyplayplus.R

/** Background pictures of the reticle preview; saved by resource id under "background_res_id". */
enum class BackgroundImage(@JvmField val resId: Int) {
    BOW(R.drawable.bg_aim_bow),
    FIELD(R.drawable.bg_aim_field),
    CITY(R.drawable.bg_aim_city),
    NIGHT(R.drawable.bg_aim_night),
}
