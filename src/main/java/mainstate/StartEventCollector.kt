package mainstate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the repository's events for the main menu (kind 0): a Bluetooth permission event
 * (a Boolean, granted or not) becomes a [BtPermissionChangedState].
 */
class StartEventCollector(private val kind: Int, private val viewModel: MainViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0 && value is Boolean) {
            viewModel.setState(BtPermissionChangedState(if (value) 1 else 2, "bluetooth permission granted=$value"))
        }
    }
}
