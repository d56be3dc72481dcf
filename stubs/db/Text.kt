// Stand for kotlin.text parts DispatchFunction uses: StringsKt.isBlank (m_2.A0) and the groups of a
// regex match (g_2.e: the text of group i, null when it took no part).
package db

import java.util.regex.Matcher

object m_2 {
    @JvmStatic
    fun A0(text: CharSequence): Boolean = text.isBlank()
}

class g_2(@JvmField val matcher: Matcher) {
    fun e(index: Int): String? = matcher.group(index)
}
