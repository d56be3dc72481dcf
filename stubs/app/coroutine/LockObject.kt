// Stands for androidx.lifecycle.viewmodel.internal.SynchronizedObject (lifecycle-viewmodel,
// internal): the monitor that guards CloseableRegistry.
package app.coroutine

class LockObject
