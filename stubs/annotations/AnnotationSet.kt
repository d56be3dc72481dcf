// Stands for kotlin-reflect's Annotations as the fused app.delegate.KindDispatcher's copy builder takes them.
package annotations

class AnnotationSet(@JvmField val entries: List<Any?>)
