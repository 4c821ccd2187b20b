/*
 * Wraps a FlowSettings store in typed suspend getters and setters. Primitive values go straight
 * through, while lists and other objects are stored as JSON strings using the injected Json.
 * Getters take a key object that holds both the storage key and a fallback value; setters take a
 * plain key string.
 */
package com.garbelio.dorvalor.customClass.dataStore

import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class DataStoreManager(
    private val settings: FlowSettings,
    private val json: Json,
) {
    suspend fun hasKey(key: String): Boolean = settings.hasKey(key)

    suspend fun removeKey(key: String) = settings.remove(key)

    suspend fun clearAll() = settings.clear()

    suspend fun setInt(key: String, value: Int) = settings.putInt(key, value)

    suspend fun getInt(dataKey: DataKeyInt): Int =
        settings.getInt(dataKey.key, dataKey.value)

    suspend fun setBoolean(key: String, value: Boolean) = settings.putBoolean(key, value)

    suspend fun getBoolean(dataKey: DataKeyBoolean): Boolean =
        settings.getBoolean(dataKey.key, dataKey.value)

    suspend fun setString(key: String, value: String) = settings.putString(key, value)

    suspend fun getString(dataKey: DataKeyString): String =
        settings.getString(dataKey.key, dataKey.value)

    suspend fun setFloat(key: String, value: Float) = settings.putFloat(key, value)

    suspend fun getFloat(dataKey: DataKeyFloat): Float =
        settings.getFloat(dataKey.key, dataKey.value)

    suspend fun <T> setList(key: String, list: List<T>, serializer: KSerializer<List<T>>) =
        settings.putString(key, json.encodeToString(serializer, list))

    /**
     * If the key is missing, the default list is encoded and then decoded again, so the fallback
     * also goes through the serializer. For example, a default of emptyList() becomes "[]" and
     * comes back as an empty list. A stored string that is not valid for the serializer makes
     * decodeFromString throw.
     */
    suspend fun <T> getList(dataKey: DataKeyList<T>) = json.decodeFromString(
        dataKey.serializer,
        settings.getString(
            key = dataKey.key,
            defaultValue = json.encodeToString(dataKey.serializer, dataKey.value),
        ),
    )

    suspend fun <T> setClass(key: String, value: T, serializer: KSerializer<T>) =
        settings.putString(key, json.encodeToString(serializer, value))

    /**
     * This does the same encode and decode round trip as getList, but for a single object.
     */
    suspend fun <T> getClass(dataKey: DataKeyClass<T>) = json.decodeFromString(
        dataKey.serializer,
        settings.getString(
            key = dataKey.key,
            defaultValue = json.encodeToString(dataKey.serializer, dataKey.value),
        ),
    )
}
