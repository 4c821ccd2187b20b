/*
 * Builds File paths under the app's internal, cache and external storage roots, and opens assets.
 * Each folder helper calls mkdirs, which returns false without throwing when the folder already
 * exists, so calling it again is harmless.
 */
package com.garbelio.dorvalor.customClass.file

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.InputStream

/**
 * Where FileBridge puts and finds its files; folders are made on first use.
 */
object Files {
    fun getInternalFolder(context: Context, folderName: String): File =
        File(context.filesDir, folderName).apply { mkdirs() }

    fun getFileInInternalFolder(context: Context, folderName: String, fileName: String): File =
        File(getInternalFolder(context, folderName), fileName)

    /**
     * Cache files sit under cacheDir, which the system may clear when storage runs low.
     */
    fun getFileInCacheFolder(context: Context, folderName: String, fileName: String): File =
        File(File(context.cacheDir, folderName).apply { mkdirs() }, fileName)

    fun getFileInExternalFolder(folderName: String, fileName: String): File =
        File(File(Environment.getExternalStorageDirectory(), folderName).apply { mkdirs() }, fileName)

    fun getAssetFile(context: Context, path: String): InputStream = context.assets.open(path)

    /**
     * The form that Coil's AsyncImage loads an asset from.
     */
    fun getAssetFile(path: String): String = "file:///android_asset/$path"

    fun exist(path: String): Boolean = File(path).exists()

    /**
     * Returns false rather than throwing when the path is missing or is a non-empty folder.
     */
    fun delete(path: String): Boolean = File(path).delete()
}
