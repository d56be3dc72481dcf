// Stands for kotlinx.serialization's DeserializationStrategy as the app's AbstractDecoder copy
// calls it (deserialize with that decoder), and names the real SerializationException that
// decodeValue throws.
package serialization

import decoding.ValueDecoder

fun interface ValueReader {
    fun deserialize(decoder: ValueDecoder): Any?
}

typealias UntypedValueException = kotlinx.serialization.SerializationException
