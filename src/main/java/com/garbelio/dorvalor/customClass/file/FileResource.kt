/*
 * Exposes asset and internal-storage lookups as strings to Koin-aware code by forwarding to a
 * FileBridge.
 */
package com.garbelio.dorvalor.customClass.file

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FileResource: KoinComponent {
    /**
     * Resolved from Koin on first access, not at construction.
     */
    private val fileBridge: FileBridge by inject()

    fun getAssetFiles(folderName: String, fileName: String): String{
        return fileBridge.getAssetUri(folderName, fileName)
    }

    fun getInternalFiles(folderName: String, fileName: String): String {
        return fileBridge.openInternalString(folderName, fileName)
    }
}
