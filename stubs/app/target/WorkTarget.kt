// Stands for the WorkManager-internal role app.target.WorkTarget: the work spec that a constraint
// controller's listener is told about (FlowTransformCollector's library mode passes it on).
package app.target

class WorkTarget(@JvmField val id: String)
