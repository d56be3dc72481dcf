// Stands for kotlin-reflect's JavaTypeResolver as app.types.JavaTypeComputation reads it: module is
// the type-parameter eraser it erases upper bounds with.
package app.work

class TypeComputationContext(@JvmField val module: Any?)
