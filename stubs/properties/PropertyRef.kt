// Stands for kotlin's KProperty reference (a delegated option's property) as the fused
// app.delegate.KindDispatcher indexes the renderer options with it.
package properties

class PropertyRef(@JvmField val index: Int, @JvmField val name: String)
