// Stand for kotlinx.serialization parts app.gamepad.profile.DeferredValueProvider uses: the object
// kind (SerialKinds.objectKind, the real StructureKind.OBJECT) and a generated descriptor with its
// type-parameter descriptors (SerialDescriptorBuilder.info).
package app.serial

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object SerialKinds {
    @JvmField val objectKind: SerialKind = StructureKind.OBJECT
}

class SerialDescriptorBuilder(@JvmField val serialName: String, @JvmField val info: List<Any?>)
