package app.category2

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCategoryReaderTest {
    @Test
    fun withoutTheDeviceMethodEveryLookUpGivesNull() {
        val reader = AppCategoryReader(RuntimeEnvironment.getApplication())
        assertNull(reader.categoryInfosMethod)
        assertNull(reader.getCategoryInfos("com.example.game"))
    }
}
