// Stand for protobuf-javalite's ByteString (ByteSequence), RopeByteString (RopeNode, with its
// minLengthByDepth table) and kotlin's NoWhenBranchMatchedException, as the fused
// app.delegate.KindDispatcher's rope balancer and renderer use them.
package bytes

abstract class ByteSequence {
    abstract fun size(): Int
    abstract fun isLeaf(): Boolean
    open fun treeDepth(): Int = 0
}

class RopeNode(@JvmField val left: ByteSequence, @JvmField val right: ByteSequence) : ByteSequence() {
    @JvmField val depth: Int = maxOf(left.treeDepth(), right.treeDepth()) + 1
    private val totalLength = left.size() + right.size()

    override fun size(): Int = totalLength
    override fun isLeaf(): Boolean = false
    override fun treeDepth(): Int = depth

    companion object {
        /** Fibonacci lengths: a rope of a given depth must hold at least this many bytes to count as balanced. */
        @JvmField val minLengthByDepth: IntArray = run {
            val lengths = ArrayList<Int>()
            var a = 1
            var b = 1
            while (b > 0) {
                lengths.add(b)
                val next = a + b
                a = b
                b = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}

/**
 * Unlike kotlin's NoWhenBranchMatchedException, this one carries the unmatched branch number and
 * names it in its message.
 */
class NoWhenBranchException(val branch: Int) : RuntimeException("No when branch matched: $branch")
