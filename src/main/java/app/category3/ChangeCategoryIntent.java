/*
 * Immutable CategoryIntent that carries a package name and a game flag. Equality and hashing
 * compare both fields, so two intents for the same package and flag are interchangeable.
 */
package app.category3;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeCategoryIntent extends CategoryIntent {
    public final boolean isGame;
    public final String packageName;

    public ChangeCategoryIntent(String packageName, boolean isGame) {
        this.packageName = packageName;
        this.isGame = isGame;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCategoryIntent)) {
            return false;
        }
        ChangeCategoryIntent changeCategoryIntent = (ChangeCategoryIntent) obj;
        if (!Intrinsics.areEqual(this.packageName, changeCategoryIntent.packageName)) {
            return false;
        }
        return this.isGame == changeCategoryIntent.isGame;
    }

    public final int hashCode() {
        // Example: a packageName hash h with isGame true gives h * 31 + 1231, because
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.isGame) + (this.packageName.hashCode() * 31);
    }

    public final String toString() {
        return "ChangeCategoryIntent(packageName=" + this.packageName + ", isGame=" + this.isGame + ")";
    }
}
