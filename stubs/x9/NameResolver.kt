// Stands for kotlin-reflect's metadata NameResolver interface (x9.NameResolver of the obfuscated
// build): getString, isLocalClassName (b) and getQualifiedClassName (e), as app.work.ConfigHelper
// implements it.
package x9

interface NameResolver {
    fun getString(index: Int): String
    fun b(index: Int): Boolean
    fun e(index: Int): String
}
