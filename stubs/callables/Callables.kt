// Stand for kotlin-reflect's callable references as ReflectJvmMapping / KCallablesJvm.isAccessible
// read them (CallableRef = KCallable, FunctionRef = KFunction, PropertyRef = KProperty,
// MutablePropertyRef = KMutableProperty, ReflectCallable = KProperty.Getter,
// PropertyAccessorRef = KMutableProperty.Setter; javaField / javaMethod as ReflectJvmMapping gives
// them), and ContinuationUtils for kotlin's Continuation.intercepted.
package callables

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

interface CallableRef

interface FunctionRef : CallableRef {
    val javaMethod: Method?
}

interface PropertyRef : CallableRef {
    val javaField: Field?
    val getter: FunctionRef
}

interface MutablePropertyRef : PropertyRef {
    val setter: FunctionRef
}

interface ReflectCallable : FunctionRef {
    val property: PropertyRef
}

interface PropertyAccessorRef : FunctionRef {
    val property: PropertyRef
}

object ContinuationUtils {
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
