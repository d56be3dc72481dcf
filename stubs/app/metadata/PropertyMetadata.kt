// Stands for kotlin-reflect's MemberSignature (a member's name plus descriptor), as the fused
// app.core2.LockingCallback builds it.
package app.metadata

data class PropertyMetadata(@JvmField val signature: String)
