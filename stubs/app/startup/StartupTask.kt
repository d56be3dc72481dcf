// Stands for AppCompat's AutoNightModeManager (the night-mode time/power-save listener), the library
// role of SystemEventReceiver kind 0: told when its broadcast arrives.
package app.startup

abstract class StartupTask {
    abstract fun onBroadcast()
}
