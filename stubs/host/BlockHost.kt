// Stands for the close action handed to Room's CloseBarrier (SharedHolder's tryBlock/unblock role);
// the barrier stores nothing of it and nothing calls it.
package host

interface BlockHost
