/*
 * Holds the Android Context passed in at construction.
 */
package com.garbelio.dorvalor.customClass.file

import android.content.Context

@Suppress("unused")
class Volume(private val context: Context)
