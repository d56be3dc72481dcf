// Stands for a kotlinx.coroutines slot type, the element type of the empty slot array
// app.gamepad.profile.DeferredValueProvider's last kind makes.
package app.coroutine2

class CoroutineTask
