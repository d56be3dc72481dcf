// Stands for kotlin.jvm.internal.Lambda, the base DispatchTask's kind-4 constructor casts its action to.
package lambdas

abstract class LambdaBase(@JvmField val arity: Int) : actions.ActionCallback
