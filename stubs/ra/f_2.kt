// Stands for kotlin-reflect's wrapper of an unwrapped type (ra.f_2), as
// app.gamepad.profile.DeferredValueProvider kind 9 builds it.
package ra

class f_2(@JvmField val type: Any?)
