/*
 * Builds a FlowSettings backed by a Preferences DataStore kept in the app file
 * "dorvalor_settings".
 */
package com.garbelio.dorvalor.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.datastore.DataStoreSettings

fun provideSettings(context: Context): FlowSettings {
    // Each call creates a new DataStore, and AndroidX forbids two active DataStores for one file,
    // so this should run only once.
    return DataStoreSettings(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("dorvalor_settings") }
    )
}
