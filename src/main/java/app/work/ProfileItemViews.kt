package app.work

import aimassist.BackgroundAutoChangeRepository
import androidx.viewpager2.widget.ViewPager2
import app.reticle2.BackgroundImageAdapter

/**
 * Background auto changer of the reticle previews: while started it moves the pager on by one page
 * every INTERVAL_MS.
 */
class ProfileItemViews(
    private val pager: ViewPager2,
    private val adapter: BackgroundImageAdapter,
    @JvmField val repository: BackgroundAutoChangeRepository,
) {
    /** The pending page step while auto change runs, else null. */
    @JvmField var task: Runnable? = null

    fun startAutoChange() {
        stopAutoChange()
        val step = object : Runnable {
            override fun run() {
                if (adapter.itemCount > 0) pager.setCurrentItem(pager.currentItem + 1, true)
                pager.postDelayed(this, INTERVAL_MS)
            }
        }
        task = step
        pager.postDelayed(step, INTERVAL_MS)
    }

    fun stopAutoChange() {
        task?.let { pager.removeCallbacks(it) }
        task = null
    }

    /** Restarts the wait, so a page chosen by hand stays for a full interval. */
    fun refresh() = startAutoChange()

    companion object {
        const val INTERVAL_MS = 3000L
    }
}
