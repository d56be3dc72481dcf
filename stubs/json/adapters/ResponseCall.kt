// Stands for Retrofit's Call (the delegate call a CallAdapter adapts), as SharedHolder's
// DefaultCallAdapterFactory role hands it on.
package json.adapters

interface ResponseCall
