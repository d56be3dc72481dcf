// Stands for kotlin-reflect's JvmBuiltIns (a9.k_2: f the pending settings computation) and its
// Settings (a9.i_2), as app.gamepad.callbacks.ComponentFactory kind 2 reads them.
package a9

class k_2(@JvmField var f: (() -> Any?)?)

class i_2(@JvmField val ownerModule: Any?, @JvmField val isAdditionalBuiltInsFeatureSupported: Boolean)
