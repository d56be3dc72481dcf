package app.remote

/** Binding state of GosBindingManager. */
enum class ConnectionState { IDLE, BINDING, BOUND }
