// Stands for kotlin-reflect's synthetic JavaMethodDescriptor that FunctionDescriptor.CopyBuilder.build
// returns in the fused app.delegate.KindDispatcher.
package synthetic

import descriptors.VisibilityValue
import impl.CallableImpl
import names.SimpleName

class SyntheticFunction(name: SimpleName, visibility: VisibilityValue) : CallableImpl(name, visibility)
