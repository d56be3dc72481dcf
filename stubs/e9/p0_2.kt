// Stands for kotlin-reflect's SimpleFunctionDescriptor (e9.p0_2), as
// app.gamepad.profile.DeferredValueProvider kind 2 tells function members apart.
package e9

interface p0_2 : descriptors.FunctionDeclaration
