// Stands for kotlin-reflect's DeserializedPackageFragment (oa.c_2) with its ProtoBasedClassDataFinder
// (m: class protos h by ClassId), as app.gamepad.callbacks.ComponentFactory kind 26 lists its classes.
package oa

class c_2(@JvmField val m: ClassDataFinder) {
    class ClassDataFinder(@JvmField val h: LinkedHashMap<aa.b_2, Any?>)
}
