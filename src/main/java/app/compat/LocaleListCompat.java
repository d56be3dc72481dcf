/*
 * Value wrapper around a LocaleListWrapper. EMPTY wraps an empty LocaleList, and hashCode and
 * toString both come from the inner LocaleList.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListWrapper wrapper;

    static {
        LocaleList emptyLocaleList = new LocaleList();
        EMPTY = new LocaleListCompat(new LocaleListWrapper(emptyLocaleList));
    }

    public LocaleListCompat(LocaleListWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            LocaleListWrapper otherWrapper = ((LocaleListCompat) other).wrapper;
            // Equality is left to the wrapper's equals while hashCode reads the inner LocaleList,
            // so two equal instances must hold lists with the same hash.
            if (this.wrapper.equals(otherWrapper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        LocaleList localeList = wrapper.localeList;
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        LocaleList localeList = wrapper.localeList;
        return localeList.toString();
    }
}
