// Stands for kotlin's Lazy (the lazily resolved owner of a viewModels() store or extras producer),
// as app.gamepad.callbacks.StoreProvider holds and reads it.
package lazy

interface LazyValue<out T> : Lazy<T>
