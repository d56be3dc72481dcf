// Stands for kotlin-reflect's PropertyDescriptor (b9.l0_2), as
// app.gamepad.profile.DeferredValueProvider kind 2 tells property members apart.
package b9

interface l0_2 : descriptors.PropertyDeclaration
