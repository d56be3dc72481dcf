// A second name the app's AbstractDecoder copy gives kotlinx.serialization's SerialDescriptor (the
// element decoders' parameter): the real one.
package generated

typealias GeneratedDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
