// Stands for kotlinx.coroutines' dispatcher base type, which ProfileNameHandler imports under this
// name; no member is called.
package app.dispatch

abstract class Dispatcher
