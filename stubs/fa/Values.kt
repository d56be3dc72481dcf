// Stand for kotlin-reflect's EnumValue (fa.i_2: enum class id and entry name), IntValue (fa.k_2) and
// StringValue (fa.x_2), as app.gamepad.callbacks.ComponentFactory and
// builtins.mapping.BuiltinsFunctionUtils build and read them.
package fa

class i_2(@JvmField val a: aa.b_2, @JvmField val b: aa.f_2) : f_2()

class k_2(@JvmField val a: Int) : f_2()

class x_2(@JvmField val a: String) : f_2()
