/*
 * Sets up the CPU/GPU entry in the main fragment's menu from three inputs: whether CPU/GPU
 * settings exist, a support level, and whether an update is available. Depending on these, it
 * hides the entry or shows it with matching title, summary and update texts. It also wires the
 * entry and its update button to click handlers. Views are touched only while the fragment is
 * added, and otherwise a warning is logged.
 */
package app.cpugpu

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.bridavio.ui.MainFragmentClickListener
import app.gamepad.callbacks.ItemClickAction
import app.ui.ViewUtilsKt
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.main.ui.MainFragment
import com.samsung.android.game.honeyplayplus.databinding.FragmentMainBinding.CpuGpuMenuBinding

suspend fun CpuGpuMenuLambda(
    fragment: MainFragment,
    cpuGpuSettings: Boolean,
    supportLevel: Int,
    updateAvailable: Boolean,
    menu: LinearLayout,
    binding: CpuGpuMenuBinding
): Unit {
    when {
        // requireContext throws when the fragment is not attached, so this check must stay ahead
        // of any view setup.
        fragment.isAdded ->
            if (cpuGpuSettings || supportLevel == 2 || (supportLevel == 1 && updateAvailable)) {
                val linearLayout: LinearLayout = menu
                linearLayout.visibility = View.VISIBLE
                ViewUtilsKt.setRoundedCorners(linearLayout, fragment.requireContext())

                if (!cpuGpuSettings) {
                    binding.title.setText(R.string.title_direct_gpu_settings)
                    binding.summary.setText(R.string.summary_direct_gpu_settings)
                } else {
                    binding.title.setText(R.string.title_cpu_gpu_settings)
                    binding.summary.setText(R.string.summary_cpu_gpu_settings)
                }

                // At level 1 without settings the entry itself has no click action, and only the
                // update button reacts.
                if (cpuGpuSettings || supportLevel == 2) {
                    linearLayout.setOnClickListener(MainFragmentClickListener(fragment, 6))
                }

                if (!updateAvailable) {
                    binding.container.visibility = View.GONE
                } else {
                    binding.container.visibility = View.VISIBLE
                    // The unsupported wording is used only in the case of level 1 without
                    // settings, which reaches here only when an update is available.
                    if (cpuGpuSettings || supportLevel != 1) {
                        binding.description.setText(R.string.description_update_for_supported)
                    } else {
                        binding.description.setText(R.string.description_update_for_unsupported)
                    }
                    // The button replaces the icon whenever an update is offered, and the button's
                    // action gets the binding.
                    binding.button.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                    binding.button.setOnClickListener(ItemClickAction(fragment, 1, binding))
                }
            } else {
                menu.visibility = View.GONE
            }

        else -> Log.w("HPP:" + "MainFragment", "initCpuAndGpuSettingsMenu: Fragment not attached")
    }
}
