// Stands for kotlinx.coroutines' internal IO dispatcher object (Dispatchers.IO's scheduler), which
// ProfileNameHandler imports under this name; no member is called.
package app.threadlocal

object IoDispatchers
