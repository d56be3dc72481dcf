/*
 * Holds what a system job converter needs: a Clock, an enabled flag and a ComponentName aimed at
 * SystemJobService.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;
import androidx.work.Logger;

public final class SystemJobInfoConverter {

    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final Clock scheduler;
    public final ComponentName componentName;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, Clock scheduler, boolean enabled) {
        this.scheduler = scheduler;
        // ComponentName keeps only package and class names, so no reference to the caller's
        // context is stored.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
