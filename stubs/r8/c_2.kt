// Stands for kotlin.ranges' int progression under its obfuscated name r8.c_2 (first, last, step);
// e(value) tells whether the value is one of its steps. KeySpinnerSelectionListener checks a slot
// number with it.
package r8

class c_2(private val first: Int, private val last: Int, private val step: Int) {
    fun e(value: Int?): Boolean = value != null && value in IntProgression.fromClosedRange(first, last, step)
}
