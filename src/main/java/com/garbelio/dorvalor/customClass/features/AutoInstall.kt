/*
 * Turns a file path into a content URI through a FileProvider and starts an ACTION_VIEW intent so
 * that another app opens the file.
 */
package com.garbelio.dorvalor.customClass.features

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

class AutoInstall(private val context: Context) {
    fun startInstall(destination: String) {
        // Log whether the file exists
        val file = File(destination)
        Log.d("androidDorvalor", "startInstall: ${file.exists()}")
        // The provider must be declared under the app's package name plus ".provider".
        // getUriForFile throws if the file lies outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file,
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        intent.data = uri
        context.startActivity(intent)
    }
}
