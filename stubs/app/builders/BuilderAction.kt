// Stands for kotlinx.serialization's ObjectSerializer descriptor action (kind 1: the builder takes
// the serializer's annotations), as app.gamepad.profile.DeferredValueProvider kind 12 hands it to
// buildSerialDescriptor.
package app.builders

import app.modules.ModuleSource
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class BuilderAction(private val kind: Int, private val source: ModuleSource) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (kind == 1) builder.annotations = source.annotations
    }
}
