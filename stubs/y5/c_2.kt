// Stands for Room's open-delegate callback pair (y5.c_2): DispatchFunction kind 11 reads its inner
// callback c when a connection opens.
package y5

class c_2(@JvmField val c: Any?)
