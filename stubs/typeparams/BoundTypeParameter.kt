// Stands for kotlin-reflect's TypeParameterDescriptor.
package typeparams

import descriptors.Declaration

interface BoundTypeParameter : Declaration
