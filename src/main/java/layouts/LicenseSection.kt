package layouts

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of license_fragment. */
class LicenseSection(private val rootView: LinearLayout, @JvmField val tvLicense: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
