// Stands for kotlin-stdlib's CharSequence.isBlank (StringsKt) as a static call.
package util.text

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
