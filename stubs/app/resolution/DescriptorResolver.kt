// Stands for kotlin-reflect's DeserializationComponents (nameLookup: the annotation loader, which
// gives a proto's annotations by its name resolver), as app.gamepad.profile.DeferredValueProvider
// kind 5 reads a type alias's annotations.
package app.resolution

fun interface AnnotationLookup {
    fun lookup(proto: Any?, nameResolver: x9.f_2): Iterable<Any?>
}

class DescriptorResolver(@JvmField val nameLookup: AnnotationLookup)
