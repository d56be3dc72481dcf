/*
 * Returns the object held by its ThreadLocalRandom field as a Random after a non-null check, so
 * every call goes through that holder's get.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    public final ThreadLocalRandom threadLocal = new ThreadLocalRandom(0);

    @Override // app.random.RandomSource
    public final Random random() {
        Object obj = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
