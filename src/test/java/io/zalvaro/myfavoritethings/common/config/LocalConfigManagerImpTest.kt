/*
 * Opens two config managers on the same preferences name. It checks that values written through
 * one are read through the other and that an unset key reads as null. It also checks that a delete
 * through one is seen by the other.
 */
package io.zalvaro.myfavoritethings.common.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalConfigManagerImpTest {

    @Test
    fun settingsWrittenByOneManagerAreReadByAnotherOnTheSameFile() {
        val app = RuntimeEnvironment.getApplication()
        val writer: LocalConfigManager = LocalConfigManagerImp(app, "io.zalvaro.blaze_prefs")
        writer.setString("skipped", "2.1.0.0")
        writer.setLong("ignoredUntil", 42L)

        val reader: LocalConfigManager = LocalConfigManagerImp(app, "io.zalvaro.blaze_prefs")
        assertEquals("2.1.0.0", reader.getString("skipped"))
        assertEquals(42L, reader.getLong("ignoredUntil"))
        assertNull(reader.getString("never set"))

        reader.delete("skipped")
        // Read through the writer, so the check shows the deletion is shared and not local to the
        // reader.
        assertNull(writer.getString("skipped"))
    }
}
