/*
 * Builds one name-to-resource map per resource kind and exposes each as a read-only Map extension
 * property on Res. Each map is created lazily on first read; the drawable and font maps are filled
 * by calling a collector that puts its entries into the fresh map, while the string, string-array
 * and plural maps are returned empty.
 */
@file:OptIn(InternalResourceApi::class)

package dorvalor.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The collector runs inside the lazy block, so entries are added once, before the map is first
 * handed out.
 */
private val allDrawableResourcesMap: MutableMap<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
      _collectCommonMainDrawable0Resources(map)
    map
    
}

private val allStringResourcesMap: MutableMap<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // No collector is called here, so allStringResources is always an empty map.
    map
    
}

private val allStringArrayResourcesMap: MutableMap<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
    
}

private val allPluralStringResourcesMap: MutableMap<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
    
}

private val allFontResourcesMap: MutableMap<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
     // Adds the six fonts keyed by bare names such as "iran_sans_x_en_num_bold".
     _collectCommonMainFont0Resources(map)
    map
    
}


/**
 * Typed as Map so callers get no add or remove methods, though it returns the same mutable map
 * object.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesMap

public val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesMap

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesMap

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesMap

public val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesMap
