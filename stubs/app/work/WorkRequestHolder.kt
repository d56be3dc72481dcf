// Stands for the WorkManager-internal role app.work.WorkRequestHolder: the listener told of each
// constraint change of a work spec (FlowTransformCollector's library mode calls it).
package app.work

import app.target.WorkTarget

fun interface WorkRequestHolder {
    operator fun invoke(target: WorkTarget, update: WorkUpdate)
}
