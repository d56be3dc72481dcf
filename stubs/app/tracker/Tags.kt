// Stand for the log tags of WorkManager's BatteryChargingTracker, BatteryNotLowTracker and
// StorageNotLowTracker (SystemEventReceiver's default kind).
package app.tracker

/**
 * These tags lack the WM- prefix that Logger.tagWithPrefix puts on the library's own tags.
 */
object PowerTags {
    @JvmField val TAG = "BatteryChrgTracker"
}

object BatteryTags {
    @JvmField val TAG = "BatteryNotLowTracker"
}

object StorageTags {
    @JvmField val TAG = "StorageNotLowTracker"
}
