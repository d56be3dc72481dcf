// Stand-in for an obfuscated library type (h.c_2): a receiver of an animator's final Float value,
// as AnimationCallbacks kind 1 calls it.
package h

interface c_2 {
    fun a(value: Float?)
}
