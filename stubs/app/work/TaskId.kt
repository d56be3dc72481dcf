// Stands for WorkManager's WorkGenerationalId (the work id as value).
package app.work

/**
 * This keeps only an id string and compares by identity, whereas WorkManager's WorkGenerationalId
 * is a data class of id and generation.
 */
class TaskId(@JvmField val value: String)
