// Stands for WorkManager's BroadcastReceiverConstraintTracker (charging, battery-not-low and
// storage-not-low trackers), the library role of SystemEventReceiver's default kind: type picks the
// tracker (0 power, 1 battery, 2 storage) and setState records the constraint's new state.
package app.tracker

abstract class PowerStateListener(@JvmField val type: Int) {
    @JvmField var state: Boolean = false

    /**
     * This only stores the value, whereas WorkManager's ConstraintTracker ignores an unchanged
     * state and tells its listeners about a new one.
     */
    open fun setState(value: Boolean) {
        state = value
    }
}
