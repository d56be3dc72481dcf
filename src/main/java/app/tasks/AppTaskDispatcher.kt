/*
 * Selects one small job by actionId and runs it on payload, cast to whatever type that branch
 * expects. The branches build list adapters for fragments, inflate launch and main layouts into
 * checked view bindings, open or create databases, process a work continuation or scheduled jobs
 * inside database transactions, or just return, run, call or iterate the payload. The only state
 * is the two constructor values, so every invoke repeats its branch's work.
 */
package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.database.sqlite.SQLiteOpenHelper
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.aim.ui.AimAssistFragment
import com.samsung.android.game.honeyplayplus.category.ui.CategoryChangeFragment
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
import com.samsung.android.game.honeyplayplus.main.ui.CreditsFragment
import com.samsung.android.game.honeyplayplus.main.ui.LaunchActivity
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import java.io.File
import java.util.concurrent.Callable
import app.reticle2.AimAssistAppAdapter
import app.profile.ServiceProvider
import categorylist.AppListAdapter as AppCategoryListAdapter
import androidx.sqlite.SQLiteDriver as DatabaseConnector
import app.remote.LocalRepository
import credits.CreditsAdapter
import com.samsung.android.game.honeyplayplus.databinding.ActivityLaunchBinding
import com.samsung.android.game.honeyplayplus.databinding.ActivityMainBinding
import app.gameprofile.ProfileChangeableGameListAdapter as PadDetailAdapter

/**
 * Runs one of several small deferred actions, selected by [actionId], against [payload].
 */
class AppTaskDispatcher(val actionId: Int, val payload: Any?) : () -> Any? {
  /**
   * Needed for the unchecked cast of the job list in branch 11.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // A payload of the wrong type for the chosen branch throws ClassCastException, and any
    // actionId not matched here, including negatives, falls to the final Iterable branch.
    return when (actionId) {
      // ":memory:" is SQLite's name for a private in-memory database, so nothing is written to
      // disk.
      0 -> (payload as DatabaseConnector).open(":memory:")
      // Returns the payload unchanged.
      1 -> payload
      2 -> {
        // The "bluetooth" service is cast to BluetoothManager, whose adapter is null on devices
        // without Bluetooth.
        val systemService = (payload as ServiceProvider).context.getSystemService("bluetooth")
        (systemService as BluetoothManager).adapter
      }
      // requireContext throws IllegalStateException if the fragment is not attached, and the same
      // holds for branches 7 to 9.
      3 -> CreditsAdapter((payload as CreditsFragment).requireContext())
      4 -> {
        val activity = payload as LaunchActivity
        val view = activity.layoutInflater.inflate(R.layout.activity_launch, null, false)
        // Tracks the id of the first required child that turns out to be missing.
        var missingId = R.id.animation_view
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
        if (animationView != null) {
          missingId = R.id.app_name_text
          if (ViewBindings.findChildViewById<TextView>(view, R.id.app_name_text) != null) {
            missingId = R.id.app_tagline
            if (ViewBindings.findChildViewById<TextView>(view, R.id.app_tagline) != null) {
              // The early return skips the throw below. Only the root and the animation view are
              // passed, and the two text views are just checked for presence.
              return ActivityLaunchBinding(view as ConstraintLayout, animationView)
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      5 -> {
        val activity = payload as MainActivity
        val view = activity.layoutInflater.inflate(R.layout.activity_main, null, false)
        // Fails fast with the resource name if the layout has no nav_host_fragment child.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) == null) {
          throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.nav_host_fragment)
          )
        }
        ActivityMainBinding(view as ConstraintLayout)
      }
      6 -> {
        val factory = payload as i2.h_2
        val name = factory.e
        val helper: SQLiteOpenHelper
        // The file path is built under noBackupFilesDir only when a name exists and factory.g is
        // true. Otherwise factory.e, which may be null, is passed as given.
        if (name != null && factory.g) {
          // Place the database file in the no-backup directory.
          val noBackupFilesDir = factory.d.noBackupFilesDir
          val file = File(noBackupFilesDir, name)
          helper = i2.g_2(factory.d, file.absolutePath, o3.c_2(14), factory.f, factory.h)
        } else {
          helper = i2.g_2(factory.d, factory.e, o3.c_2(14), factory.f, factory.h)
        }
        // Set from factory.j on the helper before it is returned.
        helper.setWriteAheadLoggingEnabled(factory.j)
        helper
      }
      7 -> {
        val fragment = payload as AimAssistFragment
        AimAssistAppAdapter(fragment.requireContext(), fragment.viewModel)
      }
      8 -> {
        val fragment = payload as PadDetailFragment
        PadDetailAdapter(
          fragment.requireContext(),
          fragment.viewModel,
          fragment.profileRepository,
          fragment.remapGameProfileAssignmentRepository,
          fragment.gamepadRemapPreferences
        )
      }
      9 -> {
        val fragment = payload as CategoryChangeFragment
        AppCategoryListAdapter(fragment.requireContext(), fragment.viewModel)
      }
      10 -> {
        val continuation = payload as t2.n_2
        val workManager = continuation.a
        val database = workManager.c
        val visited = HashSet<String>()
        visited.addAll(continuation.c)
        // A cycle is reported when any id in continuation.c also appears in the set this call
        // returns.
        val prerequisites = t2.n_2.j0(continuation)
        val hasCycles = visited.any { prerequisites.contains(it) }
        if (!hasCycles) {
          visited.removeAll(continuation.c)
        }
        if (hasCycles) {
          throw IllegalStateException("WorkContinuation has cycles ($continuation)")
        }
        val configuration = workManager.b
        database.c()
        // needsScheduling takes the result of c3.a_2.a only if both calls succeed, and
        // database.r() runs after them. database.n() runs in finally even when they throw, and the
        // exception then propagates.
        val needsScheduling = try {
          t2.s_2.c(database, configuration, continuation)
          val result = c3.a_2.a(continuation)
          database.r()
          result
        } finally {
          database.n()
        }
        // t2.j.b runs only when the result above is true.
        if (needsScheduling) {
          t2.j.b(configuration, database, workManager.e)
        }
        Unit
      }
      11 -> {
        val workManager = payload as t2.q_2
        val database = workManager.c
        val context = workManager.a
        w2.a_2.b(context).cancelAll()
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
        val jobs = w2.c_2.d(context, jobScheduler)
        // A null or empty job list skips the loop, and each listed job's id is passed to w2.c_2.b.
        if (jobs != null && !jobs.isEmpty()) {
          for (info in jobs as ArrayList<JobInfo>) {
            w2.c_2.b(jobScheduler, info.id)
          }
        }
        val workSpecDao = database.y()
        val roomDatabase: y1.v_2 = workSpecDao.a
        roomDatabase.b()
        val sharedStatement: na.w_2 = workSpecDao.l
        // The statement taken here is always handed back through sharedStatement.e in the outer
        // finally, even if the transaction steps throw.
        val statement = sharedStatement.a()
        try {
          roomDatabase.c()
          try {
            statement.a()
            roomDatabase.r()
          } finally {
            roomDatabase.n()
          }
        } finally {
          sharedStatement.e(statement)
        }
        // Runs after the statement and transaction steps have completed.
        t2.j.b(workManager.b, database, workManager.e)
        Unit
      }
      12 -> ControllerMappingDatabase.getInstance((payload as LocalRepository).context).vibrationDao()
      13 -> {
        (payload as Runnable).run()
        Unit
      }
      // Any exception from call propagates to the invoker.
      14 -> (payload as Callable<*>).call()
      15 -> (payload as na.w_2).b()
      // Branch 16 and the else branch both return a fresh iterator, so each invoke starts from the
      // first element.
      16 -> (payload as Array<*>).iterator()
      else -> (payload as Iterable<*>).iterator()
    }
  }
}
