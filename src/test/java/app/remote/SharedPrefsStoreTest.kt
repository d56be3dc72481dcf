package app.remote

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsStoreTest {
    @Test
    fun valuesWrittenByOneStoreAreReadByTheNextUnderTheirKeys() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(-1, SharedPrefsStore(context).readInt(-1, "last_update_check_result_code_x"))
        SharedPrefsStore(context).writeInt(2, "last_update_check_result_code_x")
        SharedPrefsStore(context).writeFloat("reticle_size", 1.5f)
        val store = SharedPrefsStore(context)
        assertEquals(2, store.readInt(-1, "last_update_check_result_code_x"))
        assertEquals(1.5f, store.getPrefs().getFloat("reticle_size", 0f))
        assertEquals(store.getPrefs(), context.getSharedPreferences(context.packageName + "_preferences", 0))
    }
}
