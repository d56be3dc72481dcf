// Stands for the kotlinx.coroutines combine collector of one flow (an internal class of the
// library): it sends each value of flow number `index` to the combining producer scope.
package app.profile

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class ProfileCallback(private val scope: ProducerScope<Any?>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.send(IndexedValue(index, value))
    }
}
