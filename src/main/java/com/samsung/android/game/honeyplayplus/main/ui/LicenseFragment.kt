/*
 * Shows the app's license text as HTML with clickable links. onCreateView inflates
 * license_fragment and checks that both the scroll view and the text view exist before it builds
 * the LicenseSection binding. onViewCreated and onDestroyView then use that binding, which is
 * lateinit and must therefore be assigned first.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.samsung.android.game.honeyplayplus.R

import layouts.LicenseSection

class LicenseFragment : Fragment() {

    lateinit var binding: LicenseSection

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.license_fragment, container, false)

        // id is reused so the error names whichever view was missing: scroll_view if the first
        // lookup fails, otherwise tv_license.
        var id = R.id.scroll_view
        val scrollView = root.findViewById<NestedScrollView>(id)
        if (scrollView != null) {
            id = R.id.tv_license
            val tvLicense = root.findViewById<TextView>(id)
            if (tvLicense != null) {
                // The layout root is cast to LinearLayout, and the cast throws if the root is some
                // other view type.
                binding = LicenseSection(root as LinearLayout, tvLicense)
                return root
            }
        }

        // getResourceName returns the full "package:type/entry" name for the error message.
        val missingId = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        // Focus is cleared on the text view while the binding is still valid, before the view is
        // torn down.
        binding.tvLicense.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val licenseStr: String = this@LicenseFragment.getString(R.string.license_text)
        // The license text marks its line breaks with a literal "\r\n" sequence
        val htmlLicenseText: String =
            "<br>" + licenseStr.replace("\\r\\n", "<br><br>")
        val textView = binding.tvLicense
        textView.setText(HtmlCompat.fromHtml(htmlLicenseText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Without this movement method, link spans produced by fromHtml would show but could not
        // be tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }
}
