// Stand for Room's DatabaseConfiguration (a_2: context, name, and the open-helper factory the
// generated database uses) and the connection manager's support-database holder (s_2.g), as
// DispatchFunction kinds 8 and 9 use them.
package y1

import android.content.Context

class a_2(@JvmField val context: Context, @JvmField val name: String?, @JvmField val openHelperFactory: (a_2) -> Any?)

class s_2 {
    @JvmField var g: h2.a_2? = null
}
