// Stands for kotlin-reflect's ClassLiteralValue as the fused app.delegate.KindDispatcher receives it.
package constants

class ClassLiteral(@JvmField val classId: names.ClassKey, @JvmField val arrayNestedness: Int)
