// Stands for kotlin's Function0 as DispatchTask kind 4 calls it.
package actions

fun interface ActionCallback {
    fun invoke(): Any?
}
