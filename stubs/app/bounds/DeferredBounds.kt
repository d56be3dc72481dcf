// Stands for kotlin-reflect's lazily computed supertypes or bounds (provider: the computation, or
// none), as app.gamepad.profile.DeferredValueProvider kind 14 reads it.
package app.bounds

class DeferredBounds(@JvmField val provider: (() -> List<Any?>)?)
