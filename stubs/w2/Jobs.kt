// Stand for WorkManager's SystemJobScheduler helpers used by AppTaskDispatcher kind 11: the alarm
// side that cancels all pending work (a_2.b(context).cancelAll()) and the pending-job lookups
// (c_2.d lists the app's jobs, c_2.b cancels one by id).
package w2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context

class a_2(private val scheduler: JobScheduler?) {
    fun cancelAll() { scheduler?.cancelAll() }

    companion object {
        @JvmStatic
        fun b(context: Context) = a_2(context.getSystemService(JobScheduler::class.java))
    }
}

object c_2 {
    /**
     * Lists all the app's jobs, where SystemJobScheduler keeps only its own job service's.
     */
    @JvmStatic
    fun d(context: Context, scheduler: JobScheduler?): List<JobInfo>? = scheduler?.allPendingJobs

    @JvmStatic
    fun b(scheduler: JobScheduler?, id: Int) { scheduler?.cancel(id) }
}
