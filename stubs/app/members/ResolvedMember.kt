// Stands for kotlin-reflect's resolved member descriptor, the element type of the array
// app.gamepad.profile.DeferredValueProvider kind 1 returns.
package app.members

interface ResolvedMember
