/*
 * Checks the typed getters and setters of DataStoreManager on settings from provideSettings and a
 * provideJson encoder. Each key pairs a name with a default, and list and class keys also carry
 * their serializer. Every getter returns its default until a value is stored under that name. Once
 * a value is stored, the getter returns that value instead.
 */
package com.garbelio.dorvalor

import androidx.test.core.app.ApplicationProvider
import com.garbelio.dorvalor.customClass.dataStore.DataKeyBoolean
import com.garbelio.dorvalor.customClass.dataStore.DataKeyClass
import com.garbelio.dorvalor.customClass.dataStore.DataKeyFloat
import com.garbelio.dorvalor.customClass.dataStore.DataKeyInt
import com.garbelio.dorvalor.customClass.dataStore.DataKeyList
import com.garbelio.dorvalor.customClass.dataStore.DataKeyString
import com.garbelio.dorvalor.customClass.dataStore.DataStoreManager
import com.garbelio.dorvalor.di._utils.provideJson
import com.garbelio.dorvalor.di.provideSettings
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthEnum
import com.garbelio.dorvalor.domain.checkData.auth._utils.AuthPasswordData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {
    @Test
    fun typedGettersGiveTheDefaultUntilAValueIsStored() = runBlocking {
        // The manager is built straight from the DI provider functions, without starting Koin.
        val store = DataStoreManager(provideSettings(ApplicationProvider.getApplicationContext()), provideJson())
        val text = DataKeyString("text", "none")
        val number = DataKeyInt("number", 3)
        val flag = DataKeyBoolean("flag", true)
        val ratio = DataKeyFloat("ratio", 0.5f)
        // List and class keys hold the serializer that the setters must be given again later.
        val names = DataKeyList("names", listOf("a"), ListSerializer(String.serializer()))
        val auth = DataKeyClass("auth", AuthPasswordData(AuthEnum.AUTH_START), AuthPasswordData.serializer())

        // Nothing is stored yet, so every getter falls back to its key's default.
        assertEquals("none", store.getString(text))
        assertEquals(3, store.getInt(number))
        assertEquals(true, store.getBoolean(flag))
        assertEquals(0.5f, store.getFloat(ratio))
        assertEquals(listOf("a"), store.getList(names))
        assertEquals(AuthPasswordData(AuthEnum.AUTH_START), store.getClass(auth))

        // Setters take only the key's name string, not the key object. The list and class setters
        // also need the serializer passed in.
        store.setString(text.key, "kept")
        store.setInt(number.key, 9)
        store.setBoolean(flag.key, false)
        store.setFloat(ratio.key, 2.5f)
        store.setList(names.key, listOf("x", "y"), names.serializer)
        store.setClass(auth.key, AuthPasswordData(AuthEnum.AUTH_SUCCESS, "p", "m"), auth.serializer)

        // Each getter now returns the stored value, not its default, including the nested fields
        // of the stored class.
        assertEquals("kept", store.getString(text))
        assertEquals(9, store.getInt(number))
        assertEquals(false, store.getBoolean(flag))
        assertEquals(2.5f, store.getFloat(ratio))
        assertEquals(listOf("x", "y"), store.getList(names))
        assertEquals(AuthPasswordData(AuthEnum.AUTH_SUCCESS, "p", "m"), store.getClass(auth))
    }
}
