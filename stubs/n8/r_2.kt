// Stands for kotlin's Ref.BooleanRef (n8.r_2; field d is its element), as BackgroundTaskContinuation
// kind 2 sets it.
package n8

class r_2 {
    @JvmField var d: Boolean = false
}
