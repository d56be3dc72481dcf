// Stands for the kotlinx.coroutines slot type whose array length
// app.gamepad.profile.DeferredValueProvider's last kind copies.
package app.sources

class CoroutineSource
