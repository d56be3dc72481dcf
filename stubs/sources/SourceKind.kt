// Stands for kotlin-reflect's KotlinClassHeader source kinds as the fused app.delegate.KindDispatcher lists them.
package sources

enum class SourceKind { BINARY, SOURCE }
