/*
 * Reads the app's own version name and long version code from the package manager once, on first
 * use, and serves both from that cached pair; any failure yields ("0.0.0", 1).
 */
package com.garbelio.dorvalor.customClass.myApp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

class AppVersionInfo(private val context: Context) {

    private val version: Pair<String, Long> by lazy {
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName

            val packageInfo: PackageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
                }

            val versionName: String = packageInfo.versionName ?: "0.0.0"
            // getLongVersionCode covers both the long code on newer platforms and the int code on
            // older ones.
            val versionCode: Long = PackageInfoCompat.getLongVersionCode(packageInfo)
            Pair(versionName, versionCode)

        } catch (e: Exception) {
            Pair("0.0.0", 1L)
        }
    }

    fun getVersionName(): String = version.first

    fun getVersionCode(): Long = version.second
}
