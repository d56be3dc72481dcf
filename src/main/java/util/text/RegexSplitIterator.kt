/*
 * Splits source.input into the ranges that lie between successive matches of source.matcher, much
 * as a split would. hasNext and next share one lookahead: the next range is computed at most once
 * and kept in nextRange until next hands it out and resets state to -1.
 */
package util.text

import app.functional.SplitSource

internal class RegexSplitIterator(private val source: SplitSource) : Iterator<IntRange> {
    override fun next(): IntRange {
        if (this.state == -1) {
            calculateNext()
        }
        if (this.state == 0) {
            throw NoSuchElementException()
        }
        val res = nextRange as IntRange
        nextRange = null
        this.state = -1
        return res
    }

    override fun hasNext(): Boolean {
        if (this.state == -1) {
            calculateNext()
        }
        return this.state == 1
    }

    private var nextRange: IntRange? = null
    private var state = -1
    private var matchEnd = 0
    private var searchFrom: Int = 0.coerceIn(0, source.input.length)

    // Finds the range up to the next match; state 1 means a range is ready, 0 means done
    private fun calculateNext() {
        val input = source.input
        val current = this.searchFrom
        if (current >= 0) {
            if (current > input.length) {
                // A zero-length match at the end pushes searchFrom past the length, and the
                // remaining tail is emitted here.
                nextRange = IntRange(matchEnd, input.lastIndex)
                this.searchFrom = -1
            } else {
                val match = this.source.matcher(input, current)
                if (match == null) {
                    nextRange = IntRange(matchEnd, input.lastIndex)
                    this.searchFrom = -1
                } else {
                    val index = match.first
                    val length = match.second
                    // For "a,b" with a match of length 1 at 1, the ranges are 0 until 1, and then
                    // 2..2 once no match is left.
                    nextRange = matchEnd until index
                    matchEnd = index + length
                    // Moving one step past an empty match keeps the matcher from finding the same
                    // empty match again and again.
                    this.searchFrom = matchEnd + (if (length == 0) 1 else 0)
                }
            }
            this.state = 1
            return
        }
        // searchFrom is -1 only after the tail range has been produced, so iteration ends here.
        this.state = 0
        nextRange = null
    }
}
