/*
 * Resolves named files in the app's internal, cache and external storage and in its bundled
 * assets, handing back a File, its absolute path, its text or an existence check. All path lookup
 * is delegated to Files: the asset methods first join folder and file with a slash, the others
 * pass both names through. copyFromAsset ties the two sides together by opening an asset stream,
 * choosing a destination File by FilesEnum through this class's own getters, and streaming the
 * bytes across.
 */
package com.garbelio.dorvalor.customClass.file

import android.content.Context
import android.util.Log
import java.io.File
import java.io.InputStream

class FileBridge(private val context: Context) {

    fun existInternalFile(folderName: String, fileName: String): Boolean {
        val filePath = Files.getFileInInternalFolder(context, folderName, fileName).absolutePath
        return Files.exist(filePath)
    }

    fun openInternalFile(folderName: String, fileName: String): String {
        // Reads the whole file into one String with readText, which decodes as UTF-8 by default
        // and throws if the file is missing.
        return Files.getFileInInternalFolder(context, folderName, fileName).readText()
    }

    fun getInternalFile(folderName: String, fileName: String): File {
        return Files.getFileInInternalFolder(context, folderName, fileName)
    }

    fun openInternalString(folderName: String, fileName: String): String {
        // Gives back the absolute path of the internal file, not its contents.
        return Files.getFileInInternalFolder(context, folderName, fileName).absolutePath
    }

    fun getInternalFolder(folderName: String): String {
        return Files.getInternalFolder(context, folderName).absolutePath
    }

    fun deleteInternalFolder(folderName: String, fileName: String) {
        val filePath = Files.getFileInInternalFolder(context, folderName, fileName).absolutePath
        // Files.delete gets the path of the named file inside the folder, not the folder's own
        // path.
        filePath.let { Files.delete(it) }
    }


    // Cache
    fun openCacheFile(folderName: String, fileName: String): File {
        return Files.getFileInCacheFolder(context, folderName, fileName)
    }

    fun existCacheFile(folderName: String, fileName: String): Boolean {
        val filePath = Files.getFileInCacheFolder(context, folderName, fileName).absolutePath
        return Files.exist(filePath)
    }

    fun openCacheFileString(folderName: String, fileName: String): String {
        return Files.getFileInCacheFolder(context, folderName, fileName).absolutePath
    }

    fun existExternalFile(folderName: String, fileName: String): Boolean {
        val filePath = Files.getFileInExternalFolder(folderName, fileName).absolutePath
        return Files.exist(filePath)
    }

    fun getExternalFile(folderName: String, fileName: String): File {
        return Files.getFileInExternalFolder(folderName, fileName)
    }

    fun openExternalString(folderName: String, fileName: String): String {
        return Files.getFileInExternalFolder(folderName, fileName).absolutePath
    }

    fun openAssetFile(folderName: String, fileName: String): InputStream {
        // A blank folder name means the asset sits at the assets root. For example, folder "img"
        // with "a.png" gives "img/a.png", while folder "" or "  " gives just "a.png".
        val filePath = if (folderName.isNotBlank()) {
            "$folderName/$fileName"
        } else {
            fileName
        }
        return Files.getAssetFile(context, filePath)
    }

    fun getAssetUri(folderName: String, fileName: String): String {
        val filePath = if (folderName.isNotBlank()) {
            "$folderName/$fileName"
        } else {
            fileName
        }
        // Joins the path the same way as openAssetFile, but this Files.getAssetFile overload takes
        // no Context and returns a String rather than a stream.
        return Files.getAssetFile(filePath)
    }

//    copy from assets folder to the folder selected by filesEnum
    fun copyFromAsset(
        folderAssetName: String,
        fileAssetName: String,
        filesEnum: FilesEnum,
        folderDisName: String,
        fileDisName: String,
    ) {
        try {
            openAssetFile(folderAssetName, fileAssetName).use { input ->
                val out = when (filesEnum) {
                    // ASSET and INTERNAL both resolve the destination in internal storage.
                    FilesEnum.ASSET -> {
                        getInternalFile(folderDisName, fileDisName)
                    }

                    FilesEnum.INTERNAL -> {
                        getInternalFile(folderDisName, fileDisName)
                    }

                    FilesEnum.CACHE_INTERNAL -> {
                        openCacheFile(folderDisName, fileDisName)
                    }

                    FilesEnum.EXTERNAL -> {
                        getExternalFile(folderDisName, fileDisName)
                    }
                }
                // use closes both the output and the input stream, even when copyTo throws.
                out.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a missing asset, is only logged, so the caller gets no signal
            // that the copy did not happen.
            Log.e("androidDorvalor", "copyFromAsset: ${e.message}")
        }
    }

}
