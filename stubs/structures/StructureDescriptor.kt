// The name the app's AbstractDecoder copy gives kotlinx.serialization's SerialDescriptor: the real one.
package structures

typealias StructureDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
