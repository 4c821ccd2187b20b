/*
 * Builds a device label from the manufacturer and model, separated by one space.
 */
package com.garbelio.dorvalor.customClass.myApp

import android.os.Build

class PhoneModel {
    fun getModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "$manufacturer $model"
    }
}
