// Stands for kotlin-reflect's NoLookupLocation as the fused app.delegate.KindDispatcher passes it.
package lookup

enum class LookupSource { FROM_JAVA_LOADER, FROM_REFLECTION }
