// Stands for kotlin-reflect's DescriptorUtils.isCompanionObject as the fused app.delegate.KindDispatcher calls it.
package resolve

import impl.ClassDeclarationImpl

object DeclarationUtils {
    @JvmStatic fun isCompanionObject(declaration: ClassDeclarationImpl?): Boolean =
        declaration != null && declaration.isCompanionObject()
}
