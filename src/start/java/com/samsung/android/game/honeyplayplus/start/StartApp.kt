/*
 * A Robolectric test used as a launcher. It picks a starting intent, builds each activity and runs
 * it for a set amount of virtual time, then follows that activity's next started intent until none
 * is left. At the end it captures and describes the last activity's screen. Every controller is
 * kept so that all the activities can be torn down at the end, newest first.
 */
package com.samsung.android.game.honeyplayplus.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standins.StartShadowApplication
import java.io.File
import java.time.Duration

/**
 * `mvn -B -q -Pstart`: starts the app as the launcher does (the manifest's application, then the
 * MAIN/LAUNCHER activity), lets the splash run out and follows the activities it starts, then
 * prints the texts on screen and writes a PNG. Not part of the test suite (src/start/java is a test
 * source root in the `start` profile only).
 *   -Dstart.activity=.main.ui.MainActivity   another activity instead of the launcher one
 *   -Dstart.millis=3000                      virtual time each activity runs
 *   -Dstart.qualifiers=w411dp-h891dp-xxhdpi  -Dstart.png=target/screens/main.png
 */
@RunWith(RobolectricTestRunner::class)
// LEGACY: with the pinned native runtime, NATIVE graphics finds no system font map on this host.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [StartShadowApplication::class])
class StartApp {
    @Test
    fun start() {
        // Set first, so every activity built below uses this device configuration.
        RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers", "w411dp-h891dp-xxhdpi"))
        val app = RuntimeEnvironment.getApplication()
        // The app's Application installs the stand-ins in its onCreate (StartShadowApplication); any other one here.
        if (app.javaClass.name != StartShadowApplication.APP) StartShadowApplication.install(app)
        println("start: device stand-ins installed")
        // A blank property falls back to the launcher intent. A name that starts with a dot is
        // read as relative to the package, so .main.ui.MainActivity becomes the package name
        // followed by .main.ui.MainActivity.
        var intent: Intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }?.let {
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app.packageName, if (it.startsWith(".")) app.packageName + it else it))
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no activity with MAIN/LAUNCHER in the manifest of ${app.packageName}")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A value that is not a number throws NumberFormatException and ends the run.
        val millis = System.getProperty("start.millis", "3000").toLong()
        println("start: application ${app.javaClass.name}")

        val controllers = mutableListOf<ActivityController<out Activity>>()
        var activity: Activity
        while (true) {
            // The component must be set and must name an Activity subclass on the classpath;
            // otherwise this throws.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val t0 = System.nanoTime()
            // setup drives the activity through create, start, post-create, resume and visible.
            val controller = Robolectric.buildActivity(cls, intent).setup()
            controllers += controller
            activity = controller.get()
            // The host doesn't pass the window's visibility down to image drawables as a device does
            // (the splash animation waits for it): the run shows them.
            Screens.run(Duration.ofMillis(millis), activity.window.decorView)
            // The elapsed time is wall-clock time measured from before the build, so it includes
            // setup and the real sleeps in run, not virtual time.
            println("start: ${cls.simpleName} is ${if (activity.isFinishing) "FINISHING" else "resumed"} after ${(System.nanoTime() - t0) / 1_000_000} ms")
            // nextStartedActivity removes the intent it returns, so each started activity is
            // followed only once; when none is left, the loop ends.
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("start: ${cls.simpleName} started ${next.component?.className}")
            intent = next
        }
        val png = File(System.getProperty("start.png", "target/screens/main.png"))
        // The capture shows the last activity reached, whether or not it is finishing.
        val bitmap = Screens.capture(activity, png)
        println("start: screen ${bitmap.width}x${bitmap.height} px shows:")
        Screens.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        println("start: wrote ${png.absolutePath}")
        // Controllers are torn down newest first, and runCatching keeps one failing controller
        // from stopping the rest.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }
}
