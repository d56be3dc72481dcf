// Stands for a protobuf-lite ExtendableMessage of kotlin-reflect's metadata (a property's proto):
// its extensions by key.
package proto

import jvmproto.ProtoExtension

interface ProtoMessage {
    fun hasExtension(extension: ProtoExtension): Boolean
    fun getExtension(extension: ProtoExtension): Any?
}
