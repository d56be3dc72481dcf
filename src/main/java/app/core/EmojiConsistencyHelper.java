/*
 * Calls the platform's android.text.EmojiConsistency.getEmojiConsistencySet by reflection and
 * returns its set. It returns an empty set instead when the class or method is absent, the call
 * throws, the result is null, or any element is not an int[].
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyHelper {
    public static Set<int[]> getEmojiConsistencySet() {
        Set<int[]> setEmptySet = Collections.EMPTY_SET;
        try {
            Set<int[]> set = (Set) Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (set == null) {
                return setEmptySet;
            }
            Iterator<int[]> it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return setEmptySet;
                }
            }
            return set;
        } catch (Throwable unused) {
            return setEmptySet;
        }
    }
}
