// Stands for sqlite-framework's DBRefHolder (the wrapped database of an OpenHelper), built as
// c_2(14) by AppTaskDispatcher kind 6.
package o3

class c_2(@JvmField val kind: Int) {
    @JvmField var db: Any? = null
}
