// Stand for kotlin's IntProgression (NumberProgression) and IntRange (NumberRange, step 1; EMPTY
// as IntRange.EMPTY) as app.reflection.BaseDecoder's withStep and rangeUntil build them.
package ranges

open class NumberProgression(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)

class NumberRange(first: Int, last: Int, step: Int) : NumberProgression(first, last, step) {
    companion object {
        @JvmField val EMPTY = NumberRange(1, 0, 1)
    }
}
