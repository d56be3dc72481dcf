// Stand for kotlin-reflect's KDeclarationContainerImpl (PropertyContext), KFunctionImpl and the six
// KProperty0/1/2Impl and KMutableProperty0/1/2Impl classes that the fused app.delegate.KindDispatcher
// builds in its CreateKCallableVisitor role.
package reflect

import descriptors.FunctionDeclaration
import impl.PropertyImpl

open class PropertyContext(@JvmField val jClass: Class<*>)

class FunctionImpl(@JvmField val container: PropertyContext, @JvmField val descriptor: FunctionDeclaration)

open class PropertyImplBase(
    @JvmField val container: PropertyContext,
    @JvmField val descriptor: PropertyImpl,
    @JvmField val receivers: Int,
    @JvmField val mutable: Boolean,
)

class ReadOnlyPropertyImpl0(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 0, false)
class ReadOnlyPropertyImpl1(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 1, false)
class ReadOnlyPropertyImpl2(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 2, false)
/**
 * Unlike kotlin-reflect, where KMutablePropertyNImpl extends KPropertyNImpl, these extend only the
 * base, so a read-only type check misses them.
 */
class MutablePropertyImpl0(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 0, true)
class MutablePropertyImpl1(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 1, true)
class MutablePropertyImpl2(c: PropertyContext, d: PropertyImpl) : PropertyImplBase(c, d, 2, true)
