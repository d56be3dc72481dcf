// Stand for kotlin-reflect's KotlinType (ra.w_2), SimpleType (ra.a0_2) and TypeUsage (ra.v0_2), as
// app.types.JavaTypeAttributes and JavaTypeComputation carry them.
package ra

abstract class w_2

abstract class a0_2 : w_2()

enum class v0_2 { SUPERTYPE, COMMON }
