// Stands for Material's KeylineState.Keyline (package-private): one keyline of a carousel, as
// DebugKeylineDecoration walks its (empty, read-only) list of them.
package app.carousel

class Keyline
