/*
 * A client moves through these three states; the declared order fixes each value's ordinal.
 */
package app.gpu

/** Bind state of the GPU control panel client (androidx.lifecycle.c1_2). */
enum class GpuRefreshState {
    IDLE,
    BINDING,
    BOUND
}
