// Stands for kotlin-reflect's metadata TypeTable (the types of a class's metadata, by index).
package prototables

class ProtoTypeTable(@JvmField val types: List<Any>)
