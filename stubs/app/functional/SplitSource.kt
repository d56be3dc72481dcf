// Stands for kotlin.text.DelimitedRangesSequence (kotlin-stdlib, internal): the input and the
// next-match function that its iterator (util.text.RegexSplitIterator) reads.
package app.functional

class SplitSource(val input: CharSequence, val matcher: CharSequence.(Int) -> Pair<Int, Int>?)
