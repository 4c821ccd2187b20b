/*
 * Declares the shared module's drawable image resources as lazily built DrawableResource extension
 * properties on Res.drawable, and registers them by name into a map the caller supplies. Each
 * property builds a DrawableResource from an id of the form "drawable:<name>" and one ResourceItem
 * whose path is MD plus "drawable/<name>.<ext>". _collectCommonMainDrawable0Resources reads every
 * property, so one call to it creates all of them. Code that reads a single property builds only
 * that one. A name added as a property also has to be added to the collector, or lookups through
 * the filled map will not find it.
 */
package dorvalor.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared prefix for every file path below. A path therefore resolves to, for example,
 * "composeResources/dorvalor.shared.generated.resources/drawable/about.png". Changing it moves every
 * drawable at once. The trailing slash is required because each path appends "drawable/" directly
 * after it.
 */
private const val MD: String = "composeResources/dorvalor.shared.generated.resources/"

/**
 * Fills the given map with entries from name to resource. The key is the bare name, without the
 * "drawable:" prefix or a file extension: "cold_mode" maps to the resource whose id is
 * "drawable:cold_mode". Each put reads a lazy property, so the first call builds every
 * DrawableResource and later calls reuse the cached instances. MutableMap.put replaces any
 * existing value for a key and its return value is ignored here, so calling this on a map that
 * already holds these keys still leaves one entry per name. The opt-in annotation requires every
 * caller to opt in to InternalResourceApi itself.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are hand-written string literals that must match the property names. The compiler checks
  // only the property reference, so a typo in a key still compiles, and Map.get with the intended
  // name would then return null.
  map.put("about", Res.drawable.about)
  map.put("apps", Res.drawable.apps)
  map.put("camera", Res.drawable.camera)
  map.put("chinesh", Res.drawable.chinesh)
  map.put("cloudy", Res.drawable.cloudy)
  map.put("cold_mode", Res.drawable.cold_mode)
  map.put("control_room", Res.drawable.control_room)
  map.put("curtain_off_dark", Res.drawable.curtain_off_dark)
  map.put("curtain_off_light", Res.drawable.curtain_off_light)
  map.put("curtain_on", Res.drawable.curtain_on)
  map.put("door_phone", Res.drawable.door_phone)
  // Insertion order here is not alphabetical: en_ag and fa_ag come before dorvalor. Lookups by key
  // are unaffected, and the difference shows only when iterating a map that keeps insertion order.
  map.put("en_ag", Res.drawable.en_ag)
  map.put("fa_ag", Res.drawable.fa_ag)
  map.put("dorvalor", Res.drawable.dorvalor)
  map.put("dorvalor_big", Res.drawable.dorvalor_big)
  map.put("high_dark", Res.drawable.high_dark)
  map.put("high_light", Res.drawable.high_light)
  map.put("home", Res.drawable.home)
  map.put("hot_mode", Res.drawable.hot_mode)
  // The entries from ic_accept through ic_reject point to .xml files, except ic_split, which is a
  // .png. Keys never carry the extension, so a caller cannot tell the file format from the map.
  map.put("ic_accept", Res.drawable.ic_accept)
  map.put("ic_baseline_call_end_24", Res.drawable.ic_baseline_call_end_24)
  map.put("ic_baseline_cameraswitch_24", Res.drawable.ic_baseline_cameraswitch_24)
  map.put("ic_baseline_hearing_24", Res.drawable.ic_baseline_hearing_24)
  map.put("ic_baseline_mic_24", Res.drawable.ic_baseline_mic_24)
  map.put("ic_baseline_mic_off_24", Res.drawable.ic_baseline_mic_off_24)
  map.put("ic_baseline_videocam_24", Res.drawable.ic_baseline_videocam_24)
  map.put("ic_baseline_videocam_off_24", Res.drawable.ic_baseline_videocam_off_24)
  map.put("ic_launcher_background", Res.drawable.ic_launcher_background)
  map.put("ic_reject", Res.drawable.ic_reject)
  map.put("ic_split", Res.drawable.ic_split)
  map.put("intercom", Res.drawable.intercom)
  map.put("irrigation_off_dark", Res.drawable.irrigation_off_dark)
  map.put("irrigation_off_light", Res.drawable.irrigation_off_light)
  map.put("irrigation_on", Res.drawable.irrigation_on)
  map.put("light_off_dark", Res.drawable.light_off_dark)
  map.put("light_off_light", Res.drawable.light_off_light)
  map.put("light_on", Res.drawable.light_on)
  map.put("lock", Res.drawable.lock)
  map.put("log", Res.drawable.log)
  map.put("low_dark", Res.drawable.low_dark)
  map.put("low_light", Res.drawable.low_light)
  map.put("med_dark", Res.drawable.med_dark)
  map.put("med_light", Res.drawable.med_light)
  map.put("message", Res.drawable.message)
  map.put("music", Res.drawable.music)
  map.put("photo_frame", Res.drawable.photo_frame)
  map.put("pic_home_1", Res.drawable.pic_home_1)
  map.put("pic_home_2", Res.drawable.pic_home_2)
  map.put("qr_dorvalor", Res.drawable.qr_dorvalor)
  map.put("rain_back", Res.drawable.rain_back)
  map.put("remote", Res.drawable.remote)
  map.put("scenario", Res.drawable.scenario)
  map.put("security", Res.drawable.security)
  map.put("security1", Res.drawable.security1)
  map.put("settings", Res.drawable.settings)
  map.put("socket_off_dark", Res.drawable.socket_off_dark)
  map.put("socket_off_light", Res.drawable.socket_off_light)
  map.put("socket_on", Res.drawable.socket_on)
  map.put("temp", Res.drawable.temp)
  map.put("thunder", Res.drawable.thunder)
  map.put("type_weather1", Res.drawable.type_weather1)
  map.put("type_weather2", Res.drawable.type_weather2)
  map.put("type_weather3", Res.drawable.type_weather3)
  map.put("type_weather4", Res.drawable.type_weather4)
  map.put("volume_off", Res.drawable.volume_off)
  map.put("volume_on", Res.drawable.volume_on)
  map.put("waves", Res.drawable.waves)
  // This is the last entry. A new drawable needs a line here as well as its own property below,
  // and the puts do not depend on each other's order.
  map.put("zoom_in", Res.drawable.zoom_in)
}

/**
 * Kotlin's lazy delegate builds this on first read and, by default, synchronizes that first
 * initialization so concurrent readers get one shared instance. Every later read returns the
 * cached object. A delegated top-level extension property keeps its delegate as a single
 * file-level value, so the receiver is ignored and every Res.drawable access shares that one
 * instance.
 */
internal val Res.drawable.about: DrawableResource by lazy {
      // The first argument is the resource id, "drawable:" plus the name, and the set holds the
      // variants to choose from. The single ResourceItem has an empty qualifier set, so no locale,
      // theme or density qualifier applies and this one file is used in every environment. The two
      // -1 arguments give no byte range, so the item refers to the whole file at the path rather
      // than a slice of it.
      DrawableResource(
        "drawable:about",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/about.png", -1, -1),
        )
      )
  }

internal val Res.drawable.apps: DrawableResource by lazy {
      DrawableResource(
        "drawable:apps",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/apps.png", -1, -1),
        )
      )
  }

internal val Res.drawable.camera: DrawableResource by lazy {
      DrawableResource(
        "drawable:camera",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/camera.png", -1, -1),
        )
      )
  }

internal val Res.drawable.chinesh: DrawableResource by lazy {
      DrawableResource(
        "drawable:chinesh",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/chinesh.png", -1, -1),
        )
      )
  }

internal val Res.drawable.cloudy: DrawableResource by lazy {
      DrawableResource(
        "drawable:cloudy",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cloudy.png", -1, -1),
        )
      )
  }

internal val Res.drawable.cold_mode: DrawableResource by lazy {
      DrawableResource(
        "drawable:cold_mode",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cold_mode.png", -1, -1),
        )
      )
  }

internal val Res.drawable.control_room: DrawableResource by lazy {
      DrawableResource(
        "drawable:control_room",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/control_room.png", -1, -1),
        )
      )
  }

/**
 * Qualifier sets are empty, so the library does not choose the dark or light image from the
 * current theme. curtain_off_dark and curtain_off_light are separate resources, and the caller
 * picks which property to read. curtain_on has no dark or light split, so one image serves both
 * themes.
 */
internal val Res.drawable.curtain_off_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:curtain_off_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/curtain_off_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.curtain_off_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:curtain_off_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/curtain_off_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.curtain_on: DrawableResource by lazy {
      DrawableResource(
        "drawable:curtain_on",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/curtain_on.png", -1, -1),
        )
      )
  }

internal val Res.drawable.door_phone: DrawableResource by lazy {
      DrawableResource(
        "drawable:door_phone",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/door_phone.png", -1, -1),
        )
      )
  }

internal val Res.drawable.en_ag: DrawableResource by lazy {
      DrawableResource(
        "drawable:en_ag",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/en_ag.png", -1, -1),
        )
      )
  }

internal val Res.drawable.fa_ag: DrawableResource by lazy {
      DrawableResource(
        "drawable:fa_ag",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/fa_ag.png", -1, -1),
        )
      )
  }

internal val Res.drawable.dorvalor: DrawableResource by lazy {
      DrawableResource(
        "drawable:dorvalor",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/dorvalor.png", -1, -1),
        )
      )
  }

internal val Res.drawable.dorvalor_big: DrawableResource by lazy {
      DrawableResource(
        "drawable:dorvalor_big",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/dorvalor_big.png", -1, -1),
        )
      )
  }

/**
 * high, med and low each exist only as _dark and _light resources, with no plain or _on form. Code
 * that shows one of these levels must therefore pick a theme-specific property every time.
 */
internal val Res.drawable.high_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:high_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/high_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.high_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:high_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/high_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.home: DrawableResource by lazy {
      DrawableResource(
        "drawable:home",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/home.png", -1, -1),
        )
      )
  }

internal val Res.drawable.hot_mode: DrawableResource by lazy {
      DrawableResource(
        "drawable:hot_mode",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/hot_mode.png", -1, -1),
        )
      )
  }

/**
 * This is the first path ending in .xml. The extension in the path must match the file actually
 * packaged under drawable/, because the path, not the id, is what gets read. The id is
 * "drawable:ic_accept" whatever the format.
 */
internal val Res.drawable.ic_accept: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_accept",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_accept.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_call_end_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_call_end_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_call_end_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_cameraswitch_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_cameraswitch_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_cameraswitch_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_hearing_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_hearing_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_hearing_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_mic_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_mic_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_mic_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_mic_off_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_mic_off_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_mic_off_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_videocam_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_videocam_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_videocam_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_baseline_videocam_off_24: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_baseline_videocam_off_24",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_baseline_videocam_off_24.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_launcher_background: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_launcher_background",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_launcher_background.xml", -1, -1),
        )
      )
  }

internal val Res.drawable.ic_reject: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_reject",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_reject.xml", -1, -1),
        )
      )
  }

/**
 * Unlike its ic_ neighbours, this one points to a .png. Moving the icons to a shared extension
 * would mean changing this path separately.
 */
internal val Res.drawable.ic_split: DrawableResource by lazy {
      DrawableResource(
        "drawable:ic_split",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_split.png", -1, -1),
        )
      )
  }

internal val Res.drawable.intercom: DrawableResource by lazy {
      DrawableResource(
        "drawable:intercom",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/intercom.png", -1, -1),
        )
      )
  }

internal val Res.drawable.irrigation_off_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:irrigation_off_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/irrigation_off_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.irrigation_off_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:irrigation_off_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/irrigation_off_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.irrigation_on: DrawableResource by lazy {
      DrawableResource(
        "drawable:irrigation_on",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/irrigation_on.png", -1, -1),
        )
      )
  }

internal val Res.drawable.light_off_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:light_off_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/light_off_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.light_off_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:light_off_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/light_off_light.png", -1, -1),
        )
      )
  }

/**
 * light_on, like curtain_on, irrigation_on and socket_on, has a single image for both themes. Only
 * the matching _off names come in _dark and _light pairs.
 */
internal val Res.drawable.light_on: DrawableResource by lazy {
      DrawableResource(
        "drawable:light_on",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/light_on.png", -1, -1),
        )
      )
  }

internal val Res.drawable.lock: DrawableResource by lazy {
      DrawableResource(
        "drawable:lock",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/lock.png", -1, -1),
        )
      )
  }

internal val Res.drawable.log: DrawableResource by lazy {
      DrawableResource(
        "drawable:log",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/log.png", -1, -1),
        )
      )
  }

internal val Res.drawable.low_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:low_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/low_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.low_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:low_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/low_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.med_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:med_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/med_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.med_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:med_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/med_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.message: DrawableResource by lazy {
      DrawableResource(
        "drawable:message",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/message.png", -1, -1),
        )
      )
  }

internal val Res.drawable.music: DrawableResource by lazy {
      DrawableResource(
        "drawable:music",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/music.png", -1, -1),
        )
      )
  }

internal val Res.drawable.photo_frame: DrawableResource by lazy {
      DrawableResource(
        "drawable:photo_frame",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/photo_frame.png", -1, -1),
        )
      )
  }

internal val Res.drawable.pic_home_1: DrawableResource by lazy {
      DrawableResource(
        "drawable:pic_home_1",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/pic_home_1.png", -1, -1),
        )
      )
  }

/**
 * This path resolves to
 * "composeResources/dorvalor.shared.generated.resources/drawable/pic_home_2.jpg". pic_home_1
 * beside it is a .png, so the two differ in format even though their names form a pair.
 */
internal val Res.drawable.pic_home_2: DrawableResource by lazy {
      DrawableResource(
        "drawable:pic_home_2",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/pic_home_2.jpg", -1, -1),
        )
      )
  }

internal val Res.drawable.qr_dorvalor: DrawableResource by lazy {
      DrawableResource(
        "drawable:qr_dorvalor",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/qr_dorvalor.png", -1, -1),
        )
      )
  }

internal val Res.drawable.rain_back: DrawableResource by lazy {
      DrawableResource(
        "drawable:rain_back",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/rain_back.png", -1, -1),
        )
      )
  }

internal val Res.drawable.remote: DrawableResource by lazy {
      DrawableResource(
        "drawable:remote",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/remote.png", -1, -1),
        )
      )
  }

internal val Res.drawable.scenario: DrawableResource by lazy {
      DrawableResource(
        "drawable:scenario",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/scenario.png", -1, -1),
        )
      )
  }

internal val Res.drawable.security: DrawableResource by lazy {
      DrawableResource(
        "drawable:security",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/security.png", -1, -1),
        )
      )
  }

/**
 * security1 is a separate resource with its own id and file, not a variant of security. Each set
 * holds only one item, so nothing in the code ties the two together.
 */
internal val Res.drawable.security1: DrawableResource by lazy {
      DrawableResource(
        "drawable:security1",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/security1.png", -1, -1),
        )
      )
  }

internal val Res.drawable.settings: DrawableResource by lazy {
      DrawableResource(
        "drawable:settings",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/settings.png", -1, -1),
        )
      )
  }

internal val Res.drawable.socket_off_dark: DrawableResource by lazy {
      DrawableResource(
        "drawable:socket_off_dark",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/socket_off_dark.png", -1, -1),
        )
      )
  }

internal val Res.drawable.socket_off_light: DrawableResource by lazy {
      DrawableResource(
        "drawable:socket_off_light",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/socket_off_light.png", -1, -1),
        )
      )
  }

internal val Res.drawable.socket_on: DrawableResource by lazy {
      DrawableResource(
        "drawable:socket_on",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/socket_on.png", -1, -1),
        )
      )
  }

internal val Res.drawable.temp: DrawableResource by lazy {
      DrawableResource(
        "drawable:temp",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/temp.png", -1, -1),
        )
      )
  }

/**
 * This is the second .jpg path, after pic_home_2. Unlike PNG, JPEG has no alpha channel, so this
 * image cannot carry transparent areas.
 */
internal val Res.drawable.thunder: DrawableResource by lazy {
      DrawableResource(
        "drawable:thunder",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/thunder.jpg", -1, -1),
        )
      )
  }

/**
 * type_weather1 to type_weather4 are four independent resources. The number is part of the name
 * and the id, so code choosing among them by a numeric value has to build the key string, for
 * example "type_weather" plus 3, or select the property itself.
 */
internal val Res.drawable.type_weather1: DrawableResource by lazy {
      DrawableResource(
        "drawable:type_weather1",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/type_weather1.png", -1, -1),
        )
      )
  }

internal val Res.drawable.type_weather2: DrawableResource by lazy {
      DrawableResource(
        "drawable:type_weather2",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/type_weather2.png", -1, -1),
        )
      )
  }

internal val Res.drawable.type_weather3: DrawableResource by lazy {
      DrawableResource(
        "drawable:type_weather3",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/type_weather3.png", -1, -1),
        )
      )
  }

internal val Res.drawable.type_weather4: DrawableResource by lazy {
      DrawableResource(
        "drawable:type_weather4",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/type_weather4.png", -1, -1),
        )
      )
  }

internal val Res.drawable.volume_off: DrawableResource by lazy {
      DrawableResource(
        "drawable:volume_off",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/volume_off.png", -1, -1),
        )
      )
  }

internal val Res.drawable.volume_on: DrawableResource by lazy {
      DrawableResource(
        "drawable:volume_on",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/volume_on.png", -1, -1),
        )
      )
  }

internal val Res.drawable.waves: DrawableResource by lazy {
      DrawableResource(
        "drawable:waves",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/waves.png", -1, -1),
        )
      )
  }

/**
 * This is the last property. Its key "zoom_in" in the collector above, its id here and the file
 * name zoom_in.png must all stay in step.
 */
internal val Res.drawable.zoom_in: DrawableResource by lazy {
      DrawableResource(
        "drawable:zoom_in",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/zoom_in.png", -1, -1),
        )
      )
  }
