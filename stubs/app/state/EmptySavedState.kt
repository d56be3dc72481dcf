// Stands for the anonymous EMPTY_STATE subclass of androidx.customview.view.AbsSavedState
// (customview): the "no parent state" marker of AbsSavedState2.
package app.state

class EmptySavedState : AbsSavedState2()
