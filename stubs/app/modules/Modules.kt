// Stand for kotlinx.serialization's internal ObjectSerializer (ModuleSource: its annotations) and
// the hash of a generated descriptor (TypeUtils.create: the builder's name and type parameters), as
// app.gamepad.profile.DeferredValueProvider kinds 6 and 12 use them.
package app.modules

import app.serial.SerialDescriptorBuilder

class ModuleSource(@JvmField val annotations: List<Annotation>)

object TypeUtils {
    @JvmStatic
    fun create(builder: SerialDescriptorBuilder, info: List<Any?>): Int =
        31 * builder.serialName.hashCode() + info.hashCode()
}
