// Stands for the WorkManager-internal role app.work.WorkUpdate: a constraint state change that
// FlowTransformCollector's library mode forwards to a WorkRequestHolder.
package app.work

class WorkUpdate(@JvmField val constraintsMet: Boolean)
