// Stands for kotlin-reflect's JavaTypeFlexibility, as app.types.JavaTypeAttributes keeps it.
package app.types

enum class TypeFlexibility { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND }
