/*
 * Declares an empty Koin module; loading it registers no definitions.
 */
package com.garbelio.dorvalor.di

import org.koin.dsl.module

val ktorfitModule = module(createdAtStart = false) {
}
