// Stands for AppCompat's support ActionMode, as the fused app.core2.LockingCallback's action-mode
// callback wrapper receives it.
package app.mode

abstract class ActionModeCompat : androidx.appcompat.view.ActionMode()
