package com.garbelio.dorvalor.di._utils

import kotlinx.serialization.json.Json

/**
 * Every field is written, defaults included; fields the app does not know are skipped on reading.
 */
fun provideJson(): Json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
}
