// Stand-in for the maker's android.os.SemSystemProperties (system properties such as
// ro.build.version.oneui and ro.csc.countryiso_code): the values live in memory; an unset key
// reads as "" (get) or the default (getInt), as the system property store answers.
package android.os

object SemSystemProperties {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    @JvmStatic
    fun get(key: String): String = values[key] ?: ""

    @JvmStatic
    fun getInt(key: String, def: Int): Int = values[key]?.toIntOrNull() ?: def

    /** The device's sales code (CSC), property ro.csc.sales_code. */
    @JvmStatic
    fun getSalesCode(): String = get("ro.csc.sales_code")

    @JvmStatic
    fun set(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}
