/*
 * Immutable pair of a tag, checked as non-null on construction, and a value that is not checked.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class TagInfo {
    public final String tag;
    public final String value;

    public TagInfo(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
