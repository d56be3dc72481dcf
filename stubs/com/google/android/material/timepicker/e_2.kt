// Stands for an obfuscated Material time-picker part (timepicker.e_2) whose m() CallbackTask kind 5
// calls; nothing in the tree builds one.
package com.google.android.material.timepicker

abstract class e_2 {
    abstract fun m()
}
