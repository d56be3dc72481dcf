// Stands for WorkManager's constraint trackers (z2.a_2 battery/storage kinds, z2.h_2 network), as
// androidx.lifecycle.c1_2 kind 10 (the trackers holder) builds them.
package z2

import android.content.Context

class a_2(val context: Context, val taskExecutor: b3.i_2, val kind: Int)

class h_2(val context: Context, val taskExecutor: b3.i_2)
