/*
 * A single shared function object that prefixes a string with "(raw) ", turning "List<String>"
 * into "(raw) List<String>". A null argument fails the non-null check instead.
 */
package app.types;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RawPrefixFunction extends Lambda implements Function1 {
    /**
     * The arity of 1 passed to Lambda matches the one-argument invoke below.
     */
    public static final RawPrefixFunction RAW_PREFIX = new RawPrefixFunction(1);

    public RawPrefixFunction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return "(raw) ".concat(str);
    }
}
