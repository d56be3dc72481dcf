// Stand for kotlin-reflect's metadata protos as app.gamepad.profile.DeferredValueProvider kind 2
// reads them: a class proto (ProfileListSubmitCoroutine: its functions and properties) and a
// function (ProtoFunction) or property (ProtoMessage) with the index of its name.
package app.proto

class ProtoFunction(@JvmField val nameIndex: Int)

class ProtoMessage(@JvmField val nameIndex: Int)

class ProfileListSubmitCoroutine(@JvmField val functionList: List<ProtoFunction>, @JvmField val propertyList: List<ProtoMessage>)
