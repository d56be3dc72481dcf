// Stands for kotlin.internal.jdk8.JDK8PlatformImplementations.ReflectSdkVersion (kotlin-stdlib,
// internal): the Android SDK level read by reflection, null when not on Android.
package sdk

object PlatformVersion {
    @JvmField
    val OS_VERSION_INT: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
