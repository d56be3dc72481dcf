// Stand for kotlin-reflect's metadata protobuf messages (package v9 of the obfuscated build) as the
// NameResolverImpl role of app.work.ConfigHelper reads them: StringTable (l0_2, strings e),
// QualifiedNameTable (k0, names e), QualifiedName (j0_2: parent index f, short-name index g, kind h)
// and QualifiedName.Kind (i0_2).
package v9

class l0_2(@JvmField val e: List<String>)

class k0(@JvmField val e: List<j0_2>)

class j0_2(@JvmField val f: Int, @JvmField val g: Int, @JvmField val h: i0_2?)

enum class i0_2 { CLASS, PACKAGE, LOCAL }
