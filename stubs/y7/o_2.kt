// Stands for kotlin.Triple as the obfuscated build names it (y7.o_2: first d, second e, third f), as
// the NameResolverImpl role of app.work.ConfigHelper builds it.
package y7

class o_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?)
