// Stands for Retrofit's CallAdapter (responseType, adapt), as SharedHolder's
// DefaultCallAdapterFactory role implements it.
package json.adapters

import http.HttpCall
import java.lang.reflect.Type

interface ResponseAdapter {
    fun responseType(): Type
    fun adapt(call: HttpCall): Any?
}
