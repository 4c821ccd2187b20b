/*
 * Declares the Koin bindings for Android-backed services. Each is a single, so the whole app
 * shares one instance, created the first time it is requested. Most need the application Context,
 * and androidContext() can supply it only once Koin has been started with that context.
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.customClass.features.AutoInstall
import com.garbelio.dorvalor.customClass.file.FileBridge
import com.garbelio.dorvalor.customClass.file.FileResource
import com.garbelio.dorvalor.customClass.file.Volume
import com.garbelio.dorvalor.customClass.myApp.AndroidIP
import com.garbelio.dorvalor.customClass.myApp.AppVersionInfo
import com.garbelio.dorvalor.customClass.myApp.NetworkMonitor
import com.garbelio.dorvalor.customClass.myApp.PhoneID
import com.garbelio.dorvalor.customClass.myApp.PhoneModel
import com.garbelio.dorvalor.customClass.toast.CustomToast
import com.russhwolf.settings.coroutines.FlowSettings
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val  androidModule = module {
    // The explicit type argument binds this under FlowSettings, so callers inject the interface
    // whatever concrete class provideSettings returns.
    single<FlowSettings> { provideSettings(androidContext()) }
    single { PhoneID(androidContext()) }
    single { Volume(androidContext()) }
    single { FileBridge(androidContext()) }
    single { AutoInstall(androidContext()) }
    single { NetworkMonitor(androidContext()) }
    single { CustomToast(androidContext()) }
    single { PhoneModel() }
    single { AppVersionInfo(androidContext()) }
    single { FileResource() }
    single { AndroidIP() }
}
