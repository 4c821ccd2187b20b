/*
 * Reads ANDROID_ID once, lazily, and returns it either as is or in a derived form.
 */
package com.garbelio.dorvalor.customClass.myApp

import android.content.Context
import android.provider.Settings

class PhoneID(private val context: Context) {

    private val baseIdValue: String by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getBaseID(): String = baseIdValue

    /**
     * Prefixes H and drops the last character, so "abc123" becomes "Habc12".
     */
    fun getFakeID(): String =
        "H" + getBaseID().dropLast(1)

    fun getMainID(): String =
        getBaseID()
}
