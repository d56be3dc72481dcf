// Stands for androidx.databinding.DataBinderMapper (databinding-runtime, not on the class path): a
// generated mapper names the mappers of the modules it depends on.
package app.binding

abstract class BinderMapper {
    open fun collectDependencies(): List<BinderMapper> = emptyList()
}
