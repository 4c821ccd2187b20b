/*
 * Names four storage places: asset, internal, cache and external.
 */
package com.garbelio.dorvalor.customClass.file

enum class FilesEnum {
    ASSET,
    INTERNAL,
    CACHE_INTERNAL,
    EXTERNAL,
}
