// Stands for kotlin-reflect's DeserializationContext (its name resolver and the components that
// load annotations), as app.gamepad.profile.DeferredValueProvider kinds 2 and 5 read it.
package app.bindings

class NameContext(@JvmField val nameResolver: x9.f_2, @JvmField val descriptorResolver: Any?)
