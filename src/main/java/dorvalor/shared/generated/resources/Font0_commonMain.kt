/*
 * Declares six font resources, each created lazily and reached through a public extension property
 * on Res.font, and registers all of them through the collector function. Each FontResource has the
 * id "font:" plus its name and one ResourceItem with an empty qualifier set pointing at a .ttf
 * file under MD. A font's object is built on its first access and the same instance is returned
 * afterwards, including by the collector.
 */
@file:OptIn(InternalResourceApi::class)

package dorvalor.shared.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix for every item path, so "font/iran_sans_x_en_num_bold.ttf" becomes
 * "composeResources/dorvalor.shared.generated.resources/font/iran_sans_x_en_num_bold.ttf", the
 * same prefix Res.readBytes adds.
 */
private const val MD: String = "composeResources/dorvalor.shared.generated.resources/"

/**
 * The lazy delegate ensures init_iran_sans_x_en_num_bold runs only once.
 */
private val iran_sans_x_en_num_bold_lazy: FontResource by
    lazy { init_iran_sans_x_en_num_bold() }

public val Res.font.iran_sans_x_en_num_bold: FontResource
  get() = iran_sans_x_en_num_bold_lazy

/**
 * Only one ResourceItem, with no qualifiers, so this single file is the only variant for this
 * font.
 */
private fun init_iran_sans_x_en_num_bold(): FontResource = FontResource("font:iran_sans_x_en_num_bold", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_en_num_bold.ttf", -1, -1),
    ))

private val iran_sans_x_en_num_light_lazy: FontResource by
    lazy { init_iran_sans_x_en_num_light() }

public val Res.font.iran_sans_x_en_num_light: FontResource
  get() = iran_sans_x_en_num_light_lazy

private fun init_iran_sans_x_en_num_light(): FontResource = FontResource("font:iran_sans_x_en_num_light", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_en_num_light.ttf", -1, -1),
    ))

private val iran_sans_x_en_num_medium_lazy: FontResource by
    lazy { init_iran_sans_x_en_num_medium() }

public val Res.font.iran_sans_x_en_num_medium: FontResource
  get() = iran_sans_x_en_num_medium_lazy

private fun init_iran_sans_x_en_num_medium(): FontResource =
    FontResource("font:iran_sans_x_en_num_medium", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_en_num_medium.ttf", -1, -1),
    ))

private val iran_sans_x_fa_num_bold_lazy: FontResource by
    lazy { init_iran_sans_x_fa_num_bold() }

public val Res.font.iran_sans_x_fa_num_bold: FontResource
  get() = iran_sans_x_fa_num_bold_lazy

private fun init_iran_sans_x_fa_num_bold(): FontResource = FontResource("font:iran_sans_x_fa_num_bold", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_fa_num_bold.ttf", -1, -1),
    ))

private val iran_sans_x_fa_num_light_lazy: FontResource by
    lazy { init_iran_sans_x_fa_num_light() }

public val Res.font.iran_sans_x_fa_num_light: FontResource
  get() = iran_sans_x_fa_num_light_lazy

private fun init_iran_sans_x_fa_num_light(): FontResource =
    FontResource("font:iran_sans_x_fa_num_light", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_fa_num_light.ttf", -1, -1),
    ))

private val iran_sans_x_fa_num_medium_lazy: FontResource by
    lazy { init_iran_sans_x_fa_num_medium() }

public val Res.font.iran_sans_x_fa_num_medium: FontResource
  get() = iran_sans_x_fa_num_medium_lazy

private fun init_iran_sans_x_fa_num_medium(): FontResource =
    FontResource("font:iran_sans_x_fa_num_medium", setOf(
      ResourceItem(setOf(), "${MD}font/iran_sans_x_fa_num_medium.ttf", -1, -1),
    ))

/**
 * Map keys omit the "font:" prefix used in the resource ids, and calling this twice on one map
 * just overwrites the same six keys.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Reading the extension property here triggers that font's lazy initialisation.
  map.put("iran_sans_x_en_num_bold", Res.font.iran_sans_x_en_num_bold)
  map.put("iran_sans_x_en_num_light", Res.font.iran_sans_x_en_num_light)
  map.put("iran_sans_x_en_num_medium", Res.font.iran_sans_x_en_num_medium)
  map.put("iran_sans_x_fa_num_bold", Res.font.iran_sans_x_fa_num_bold)
  map.put("iran_sans_x_fa_num_light", Res.font.iran_sans_x_fa_num_light)
  map.put("iran_sans_x_fa_num_medium", Res.font.iran_sans_x_fa_num_medium)
}
