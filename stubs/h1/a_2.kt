// Stands for lifecycle-viewmodel's CreationExtras.Empty under its obfuscated name (h1.a_2.b); the
// value is the real object extras.EmptyExtras names.
package h1

object a_2 {
    @JvmField val b = extras.EmptyExtras.INSTANCE
}
