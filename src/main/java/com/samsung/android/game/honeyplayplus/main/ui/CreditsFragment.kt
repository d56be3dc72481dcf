/*
 * Builds the credits and app-info screen entirely in onCreateView. It inflates the layout,
 * confirms that every required child view exists and fills a binding from them. The binding's
 * toolbar becomes the action bar, and an offset listener is attached to the app bar. A vertical
 * list is filled with the fixed member entries through a lazily created adapter, and the app
 * version is shown. A stored self-update check result then picks one of three states for the
 * version and update views, and the open source license text becomes an underlined clickable link.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import credits.CreditsAdapter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.common.view.NonScrollRecyclerView
import app.bridavio.ui.AppBarOffsetListener
import app.bridavio.ui.CreditsClickListener
import app.bridavio.ui.HiltBaseFragment
import databinding.FragmentCreditsBinding
import model.CreditMember
import app.remote.SharedPrefsStore
import app.tasks.AppTaskDispatcher
import app.ui.FoldUtilsKt.appVersion

class CreditsFragment : HiltBaseFragment(0) {
    /**
     * Assigned in onCreateView only after every required view is found, and read back there to
     * configure the toolbar, the list and the text views.
     */
    lateinit var binding: FragmentCreditsBinding
    @Suppress("UNCHECKED_CAST")
    val membersAdapter: Lazy<CreditsAdapter> = lazy(AppTaskDispatcher(3, this)) as Lazy<CreditsAdapter>
    /**
     * Nine fixed entries, each pairing a profile drawable with a name string and a comment string
     * by resource id. The list goes to the adapter unchanged, so adding a member means one more
     * entry here plus its three resources.
     */
    val members: List<CreditMember> = listOf(
        CreditMember(
            R.drawable.hpp_credit_profile_ktw,
            R.string.credit_member_name_ktw,
            R.string.credit_member_comment_ktw
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_bsi,
            R.string.credit_member_name_bsi,
            R.string.credit_member_comment_bsi
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_kjy,
            R.string.credit_member_name_kjy,
            R.string.credit_member_comment_kjy
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_kej,
            R.string.credit_member_name_kej,
            R.string.credit_member_comment_kej
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_prm,
            R.string.credit_member_name_prm,
            R.string.credit_member_comment_prm
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_pch,
            R.string.credit_member_name_pch,
            R.string.credit_member_comment_pch
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_jjw,
            R.string.credit_member_name_jjw,
            R.string.credit_member_comment_jjw
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_jmk,
            R.string.credit_member_name_jmk,
            R.string.credit_member_comment_jmk
        ),
        CreditMember(
            R.drawable.hpp_credit_profile_jsy,
            R.string.credit_member_name_jsy,
            R.string.credit_member_comment_jsy
        )
    )

    /**
     * Overrides without calling super, so nothing in the base class's onViewCreated runs for this
     * screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_credits, container, false)
        // Tracks the id checked at each step, so the final exception names the first missing view;
        // if app_bar exists but cl_app_info does not, the message names cl_app_info.
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout?>(rootView, R.id.app_bar)
        if (appBar != null) {
            missingId = R.id.cl_app_info
            val clAppInfo = ViewBindings.findChildViewById<LinearLayout?>(rootView, R.id.cl_app_info)
            // Sixteen views are looked up in a fixed order. Several of them, such as cl_app_info,
            // cl_container, the content frame, both app icons and both title text views, are only
            // checked for presence and are not kept in the binding.
            if (clAppInfo != null) {
                missingId = R.id.cl_container
                val clContainer = ViewBindings.findChildViewById<ConstraintLayout?>(rootView, R.id.cl_container)
                if (clContainer != null) {
                    missingId = R.id.cl_header_collapsing_app_bar
                    val clHeaderCollapsingAppBar = ViewBindings.findChildViewById<ConstraintLayout?>(rootView, R.id.cl_header_collapsing_app_bar)
                    if (clHeaderCollapsingAppBar != null) {
                        missingId = R.id.cl_header_tool_bar
                        val clHeaderToolBar = ViewBindings.findChildViewById<ConstraintLayout?>(rootView, R.id.cl_header_tool_bar)
                        if (clHeaderToolBar != null) {
                            missingId = R.id.collapsing_app_bar
                            val collapsingAppBar = ViewBindings.findChildViewById<CollapsingToolbarLayout?>(rootView, R.id.collapsing_app_bar)
                            if (collapsingAppBar != null) {
                                missingId = R.id.fl_content_frame
                                val flContentFrame = ViewBindings.findChildViewById<NestedScrollView?>(rootView, R.id.fl_content_frame)
                                if (flContentFrame != null) {
                                    missingId = R.id.iv_collapsing_toolbar_app_icon
                                    val ivCollapsingToolbarAppIcon = ViewBindings.findChildViewById<AppCompatImageView?>(rootView, R.id.iv_collapsing_toolbar_app_icon)
                                    if (ivCollapsingToolbarAppIcon != null) {
                                        missingId = R.id.iv_toolbar_app_icon
                                        val ivToolbarAppIcon = ViewBindings.findChildViewById<AppCompatImageView?>(rootView, R.id.iv_toolbar_app_icon)
                                        if (ivToolbarAppIcon != null) {
                                            missingId = R.id.rv_members_list
                                            val rvMembersList = ViewBindings.findChildViewById<NonScrollRecyclerView?>(rootView, R.id.rv_members_list)
                                            if (rvMembersList != null) {
                                                missingId = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<Toolbar?>(rootView, R.id.toolbar)
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_app_update
                                                    val tvAppUpdate = ViewBindings.findChildViewById<AppCompatTextView?>(rootView, R.id.tv_app_update)
                                                    if (tvAppUpdate != null) {
                                                        missingId = R.id.tv_app_version
                                                        val tvAppVersion = ViewBindings.findChildViewById<AppCompatTextView?>(rootView, R.id.tv_app_version)
                                                        if (tvAppVersion != null) {
                                                            missingId = R.id.tv_collapsing_toolbar_title
                                                            val tvCollapsingToolbarTitle = ViewBindings.findChildViewById<AppCompatTextView?>(rootView, R.id.tv_collapsing_toolbar_title)
                                                            if (tvCollapsingToolbarTitle != null) {
                                                                missingId = R.id.tv_open_source_license
                                                                val tvOpenSourceLicense = ViewBindings.findChildViewById<AppCompatTextView?>(rootView, R.id.tv_open_source_license)
                                                                if (tvOpenSourceLicense != null) {
                                                                    missingId = R.id.tv_toolbar_title
                                                                    val tvToolbarTitle = ViewBindings.findChildViewById<AppCompatTextView?>(rootView, R.id.tv_toolbar_title)
                                                                    if (tvToolbarTitle != null) {
                                                                        // The cast throws ClassCastException if the layout
                                                                        // root is not a CoordinatorLayout. The binding takes
                                                                        // the root plus eight of the sixteen views checked
                                                                        // above.
                                                                        binding = FragmentCreditsBinding(
                                                                            rootView as CoordinatorLayout,
                                                                            appBar,
                                                                            clHeaderCollapsingAppBar,
                                                                            clHeaderToolBar,
                                                                            rvMembersList,
                                                                            toolbar,
                                                                            tvAppUpdate,
                                                                            tvAppVersion,
                                                                            tvOpenSourceLicense
                                                                        )
                                                                        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar as Toolbar)
                                                                        val supportActionBar: ActionBar? =
                                                                            (activity as AppCompatActivity).supportActionBar
                                                                        // The title is the app name. With home-as-up off and
                                                                        // show-home on, the home area stays shown but no up
                                                                        // arrow is drawn.
                                                                        if (supportActionBar != null) {
                                                                            supportActionBar.title =
                                                                                requireContext().getString(R.string.app_name)
                                                                            supportActionBar.setDisplayHomeAsUpEnabled(
                                                                                false
                                                                            )
                                                                            supportActionBar.setDisplayShowHomeEnabled(
                                                                                true
                                                                            )
                                                                        }
                                                                        (binding.appBar as AppBarLayout).addOnOffsetChangedListener(
                                                                            AppBarOffsetListener(
                                                                                this.binding
                                                                            )
                                                                        )
                                                                        // These read the views back from the binding; they
                                                                        // are the same views found by the lookups above.
                                                                        val tvAppVersion2 = binding.tvAppVersion
                                                                        val tvAppUpdate2 = binding.tvAppUpdate
                                                                        val rvMembersList2 = binding.rvMembersList
                                                                        // Vertical is LinearLayoutManager's default, so the
                                                                        // orientation call only states the layout
                                                                        // explicitly.
                                                                        val manager = LinearLayoutManager(
                                                                            requireContext()
                                                                        )
                                                                        manager.setOrientation(LinearLayoutManager.VERTICAL)
                                                                        rvMembersList2.layoutManager = manager
                                                                        // This first read of membersAdapter creates the
                                                                        // adapter; the next line reads the same instance and
                                                                        // hands it the member list.
                                                                        rvMembersList2.adapter = membersAdapter.value
                                                                        membersAdapter.value.setMembers(members)
                                                                        // Starts as the plain version string; the
                                                                        // result-code branch below may replace it.
                                                                        tvAppVersion2.text = appVersion(requireContext())
                                                                        // The key is the fixed prefix followed by this app's
                                                                        // package name, and -1 is passed along with it. Any
                                                                        // stored result other than 1 or 2, including -1,
                                                                        // leads to the branch that hides the update link.
                                                                        val selfUpdateCheckResultCode = SharedPrefsStore(
                                                                            requireContext()
                                                                        ).readInt(
                                                                            -1,
                                                                            "last_update_check_result_code_" +
                                                                                    requireContext().applicationContext.packageName
                                                                        )
                                                                        // The message is built on every call, but it is
                                                                        // logged only on eng and userdebug builds.
                                                                        val msg =
                                                                            "initForAppUpdate: selfUpdateCheckResultCode=$selfUpdateCheckResultCode"
                                                                        val configBuildType =
                                                                            Build.TYPE
                                                                        if (configBuildType != null && (configBuildType == "eng" ||
                                                                                    configBuildType == "userdebug")
                                                                        ) {
                                                                            Log.d(
                                                                                "HPP:" + CreditsFragment::class.java
                                                                                    .getSimpleName(),
                                                                                msg
                                                                            )
                                                                        }
                                                                        // A stored 1 appends the already-updated string to
                                                                        // the version text and hides the link. A stored 2
                                                                        // shows the link underlined and clickable. Any other
                                                                        // value hides the link and keeps the plain version;
                                                                        // with nothing stored, -1 gives that hidden-link
                                                                        // result.
                                                                        if (selfUpdateCheckResultCode != 1) {
                                                                            if (selfUpdateCheckResultCode != 2) {
                                                                                tvAppUpdate2.visibility =
                                                                                    View.GONE
                                                                            } else {
                                                                                tvAppUpdate2.visibility =
                                                                                    View.VISIBLE
                                                                                // The link is drawn underlined.
                                                                                tvAppUpdate2.paintFlags =
                                                                                    Paint.UNDERLINE_TEXT_FLAG
                                                                                // One listener class serves both links; this one is
                                                                                // built with 1, and the license link below is built
                                                                                // with 0.
                                                                                tvAppUpdate2.setOnClickListener(
                                                                                    CreditsClickListener(
                                                                                        this,
                                                                                        1
                                                                                    )
                                                                                )
                                                                            }
                                                                        } else {
                                                                            // Replaces the earlier text with two lines: the
                                                                            // version, then the already-updated string.
                                                                            tvAppVersion2.text =
                                                                                appVersion(
                                                                                    requireContext()
                                                                                ) + "\n" + requireContext().getString(
                                                                                    R.string.already_updated
                                                                                )
                                                                            tvAppUpdate2.visibility =
                                                                                View.GONE
                                                                        }
                                                                        val tvOpenSourceLicense2 = binding.tvOpenSourceLicense
                                                                        // 8 is Paint.UNDERLINE_TEXT_FLAG, the same flag the
                                                                        // update link sets by name, so both links are drawn
                                                                        // underlined.
                                                                        tvOpenSourceLicense2.paintFlags = 8
                                                                        tvOpenSourceLicense2.setOnClickListener(
                                                                            CreditsClickListener(
                                                                                this,
                                                                                0
                                                                            )
                                                                        )
                                                                        // Returns the inflated root, now bound and fully
                                                                        // configured.
                                                                        return binding.root as CoordinatorLayout
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full name of
        // that id for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
