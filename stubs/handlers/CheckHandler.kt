// Stands for kotlin-reflect's NullabilityAnnotationStatesImpl lookup lambda (kind 10): the value of
// the most specific name in the holder's map, walking up the dotted name to its parents.
package handlers

import app.core2.SharedHolder

class CheckHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        check(kind == 10) { "kind $kind" }
        val states = (target as SharedHolder).first as Map<*, *>
        var fq = name.toString()
        while (true) {
            states.entries.firstOrNull { it.key.toString() == fq }?.let { return it.value }
            if (fq.isEmpty()) return null
            fq = fq.substringBeforeLast('.', "")
        }
    }
}
