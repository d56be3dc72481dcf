// Stands for kotlin-reflect's NameResolver of a class's metadata (x9.f_2), as
// app.gamepad.profile.DeferredValueProvider passes it to BaseDecoder.getNameAt.
package x9

interface f_2 : metadata.NameResolver
