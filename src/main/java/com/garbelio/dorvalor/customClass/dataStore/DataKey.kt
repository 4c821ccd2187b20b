/*
 * Typed keys that pair a stored name with its default value. List and class keys also carry the
 * kotlinx serializer for their value.
 */
package com.garbelio.dorvalor.customClass.dataStore

import kotlinx.serialization.KSerializer

data class DataKeyInt(val key: String, val value: Int)

data class DataKeyBoolean(val key: String, val value: Boolean)

data class DataKeyString(val key: String, val value: String)

data class DataKeyFloat(val key: String, val value: Float)

data class DataKeyList<T>(val key: String, val value: List<T>, val serializer: KSerializer<List<T>>)

data class DataKeyClass<T>(val key: String, val value: T, val serializer: KSerializer<T>)
