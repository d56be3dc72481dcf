// Stands for kotlin-reflect's TypeConstructor (getClassifier = getDeclarationDescriptor), as
// app.types.JavaTypeComputation reads the classifier behind a type.
package typesystem

interface ClassifierRef {
    fun getClassifier(): b9.h_2?
}
