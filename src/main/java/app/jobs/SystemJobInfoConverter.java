package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.WorkScheduler;
import work.LogManager;

public final class SystemJobInfoConverter {

    public static final String TAG = LogManager.tagFor("SystemJobInfoConverter");
    public final WorkScheduler scheduler;
    public final ComponentName componentName;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, WorkScheduler scheduler, boolean enabled) {
        this.scheduler = scheduler;
        // The component is built from the application context, so it does not keep a shorter-lived
        // context alive.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
