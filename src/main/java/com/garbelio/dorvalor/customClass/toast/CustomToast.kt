/*
 * Shows the given message as a short Android toast using the context held by the instance.
 */
package com.garbelio.dorvalor.customClass.toast

import android.content.Context
import android.widget.Toast

import com.garbelio.dorvalor.customClass.toast._utils.ToastEnum

class CustomToast(private val context: Context) {
    //TODO : make composable toast
    fun showMessage(message: String, type: ToastEnum) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    }
}
