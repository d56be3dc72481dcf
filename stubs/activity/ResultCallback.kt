// Stands for androidx.activity's ActivityResultCallback (a subtype of it) as the fused
// app.delegate.KindDispatcher's FragmentManager permission-result role implements it.
package activity

import androidx.activity.result.ActivityResultCallback

interface ResultCallback : ActivityResultCallback<Any?>
