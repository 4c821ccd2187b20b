/*
 * Registers Koin definitions for a download helper, AuthUser and CustomTimer; with createdAtStart
 * false, the singles are only built when first requested.
 */
package com.garbelio.dorvalor.di

import com.garbelio.dorvalor.customClass.features.DownloadFile
import com.garbelio.dorvalor.customClass.timer.CustomTimer
import com.garbelio.dorvalor.domain.checkData.auth.AuthUser
import org.koin.dsl.module

val othersModule = module(createdAtStart = false) {


    // factory builds a new DownloadFile for each injection, unlike the single entries, which share
    // one instance.
    factory { DownloadFile() }

    single { AuthUser() }

    single { CustomTimer() }




}
