// Stands for an obfuscated Material date-picker part (datepicker.n_2) whose a0() ClickActionListener
// kind 3 calls; nothing in the tree builds one.
package com.google.android.material.datepicker

abstract class n_2 {
    abstract fun a0()
}
