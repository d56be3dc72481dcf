// Stands for kotlin-reflect's binary-class annotation argument visitor (t9.l_2) and its array visitor
// (t9.m_2), as androidx.lifecycle.c1_2 kind 9 implements and forwards them.
package t9

interface l_2 {
    fun C(classId: aa.b_2, name: aa.f_2): l_2?
    fun i()
    fun p(name: aa.f_2): m_2?
    fun r(name: aa.f_2, value: fa.f_2)
    fun s(name: aa.f_2, enumClassId: aa.b_2, entryName: aa.f_2)
    fun v(name: aa.f_2, value: Any?)
}

interface m_2
