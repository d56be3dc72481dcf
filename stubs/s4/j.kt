// Stands for Material's DropdownMenuEndIconDelegate (s4.j), whose t() opens or closes the dropdown, as
// ClickActionListener kind 10 calls it.
package s4

abstract class j {
    abstract fun t()
}
