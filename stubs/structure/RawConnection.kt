// Stands for kotlin-reflect's JavaClassifierType (isRaw: a Java type used without its type
// arguments), as app.types.JavaTypeComputation reads it.
package structure

interface RawConnection {
    fun isRaw(): Boolean
}
