// Stands for androidx.collection's SimpleArrayMap (the menu wrappers of AppCompat's action-mode
// callback wrapper), under the name the fused app.core2.LockingCallback uses.
package app.collection

import androidx.collection.SimpleArrayMap

class ReflectMap : SimpleArrayMap<Any?, Any?>()
