/*
 * Checks the SecureDatabase queries on the Android driver. Two inserts leave a single row with id
 * 1 holding the first insert's bytes, and deleting leaves no row.
 */
package com.garbelio.dorvalor

import androidx.test.core.app.ApplicationProvider
import com.garbelio.dorvalor.data.db.driver.DatabaseDriverFactory
import com.garbelio.dorvalor.data.db.model.SecureDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureDatabaseTest {
    @Test
    fun insertsSelectsAndDeletesSecureData() {
        val queries = SecureDatabase(DatabaseDriverFactory(ApplicationProvider.getApplicationContext()).createDriver()).secureDataQueries
        queries.insertSecureData(byteArrayOf(1), byteArrayOf(2), byteArrayOf(3), byteArrayOf(4))
        queries.insertSecureData(byteArrayOf(5), byteArrayOf(6), byteArrayOf(7), byteArrayOf(8))

        // single() only passes if the second insert left exactly one row, and the checks that
        // follow match the first insert's bytes.
        val row = queries.selectSecureData().executeAsList().single()
        assertEquals(1L, row.id)
        assertArrayEquals(byteArrayOf(1), row.entropy)
        assertArrayEquals(byteArrayOf(4), row.fakeAd)

        queries.deleteSecureData()
        // After deleting, selecting gives no row, so executeAsOneOrNull returns null.
        assertNull(queries.selectSecureData().executeAsOneOrNull())
    }
}
