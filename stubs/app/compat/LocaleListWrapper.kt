// Stands for androidx.core.os.LocaleListPlatformWrapper (androidx.core, package-private): the
// platform LocaleList behind a LocaleListCompat.
package app.compat

import android.os.LocaleList

class LocaleListWrapper(@JvmField val localeList: LocaleList) {
    override fun equals(other: Any?): Boolean = localeList == (other as? LocaleListWrapper)?.localeList

    override fun hashCode(): Int = localeList.hashCode()
}
