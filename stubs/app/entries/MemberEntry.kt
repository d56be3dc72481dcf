// Stands for a member proto entry of kotlin-reflect's class metadata, as
// app.gamepad.profile.DeferredValueProvider kind 1 hands it to the member resolver.
package app.entries

interface MemberEntry
