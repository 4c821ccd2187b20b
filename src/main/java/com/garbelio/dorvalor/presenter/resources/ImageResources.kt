/*
 * Exposes the shared drawable resources as Compose painters, so screens can read an icon by
 * property name instead of going through the generated resource accessor. Each property has a
 * @Composable getter that calls painterResource with one entry of Res.drawable and returns the
 * result. No painter is stored in the object, so every read asks painterResource again from the
 * composition it runs in. Because the getters are composable, the properties can only be read from
 * composable code. Most property names match their resource, but a few map to a resource with a
 * different name.
 */
package com.garbelio.dorvalor.presenter.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import dorvalor.shared.generated.resources.Res
import dorvalor.shared.generated.resources.apps
import dorvalor.shared.generated.resources.camera
import dorvalor.shared.generated.resources.control_room
import dorvalor.shared.generated.resources.curtain_off_dark
import dorvalor.shared.generated.resources.curtain_on
import dorvalor.shared.generated.resources.door_phone
import dorvalor.shared.generated.resources.en_ag
import dorvalor.shared.generated.resources.fa_ag
import dorvalor.shared.generated.resources.high_dark
import dorvalor.shared.generated.resources.high_light
import dorvalor.shared.generated.resources.ic_split
import dorvalor.shared.generated.resources.intercom
import dorvalor.shared.generated.resources.irrigation_off_dark
import dorvalor.shared.generated.resources.irrigation_on
import dorvalor.shared.generated.resources.light_off_dark
import dorvalor.shared.generated.resources.light_on
import dorvalor.shared.generated.resources.low_dark
import dorvalor.shared.generated.resources.low_light
import dorvalor.shared.generated.resources.med_dark
import dorvalor.shared.generated.resources.med_light
import dorvalor.shared.generated.resources.music
import dorvalor.shared.generated.resources.pic_home_1
import dorvalor.shared.generated.resources.pic_home_2
import dorvalor.shared.generated.resources.remote
import dorvalor.shared.generated.resources.scenario
import dorvalor.shared.generated.resources.security
import dorvalor.shared.generated.resources.settings
import dorvalor.shared.generated.resources.socket_off_dark
import dorvalor.shared.generated.resources.socket_on
import dorvalor.shared.generated.resources.temp
import org.jetbrains.compose.resources.painterResource

/**
 * A singleton with no fields of its own: every member is a computed property, so adding an icon
 * means adding a getter that points at a Res.drawable entry.
 */
object ImageResources {

    val control_room: Painter
        @Composable
        get() = painterResource(Res.drawable.control_room)

    val scenario: Painter
        @Composable
        get() = painterResource(Res.drawable.scenario)

    val security: Painter
        @Composable
        get() = painterResource(Res.drawable.security)

    /**
     * The voice property reads the apps drawable, not a resource named after voice.
     */
    val voice: Painter
        @Composable
        get() = painterResource(Res.drawable.apps)

    val doorPhone: Painter
        @Composable
        get() = painterResource(Res.drawable.door_phone)

    val intercom: Painter
        @Composable
        get() = painterResource(Res.drawable.intercom)

    val camera: Painter
        @Composable
        get() = painterResource(Res.drawable.camera)

    val music: Painter
        @Composable
        get() = painterResource(Res.drawable.music)

    val remote: Painter
        @Composable
        get() = painterResource(Res.drawable.remote)

    val pic_home_2: Painter
        @Composable
        get() = painterResource(Res.drawable.pic_home_2)

    val pic_home_1: Painter
        @Composable
        get() = painterResource(Res.drawable.pic_home_1)

    /**
     * In each ON/OFF pair, the ON getter reads the plain "_on" resource and the OFF getter reads
     * the "_off_dark" resource; nothing here checks the current theme.
     */
    val lightON: Painter
        @Composable
        get() = painterResource(Res.drawable.light_on)

    val lightOFF: Painter
        @Composable
        get() = painterResource(Res.drawable.light_off_dark)

    val curtainON: Painter
        @Composable
        get() = painterResource(Res.drawable.curtain_on)

    val curtainOFF: Painter
        @Composable
        get() = painterResource(Res.drawable.curtain_off_dark)

    val irrigationON: Painter
        @Composable
        get() = painterResource(Res.drawable.irrigation_on)

    val irrigationOFF: Painter
        @Composable
        get() = painterResource(Res.drawable.irrigation_off_dark)

    val socketON: Painter
        @Composable
        get() = painterResource(Res.drawable.socket_on)

    val socketOFF: Painter
        @Composable
        get() = painterResource(Res.drawable.socket_off_dark)

    /**
     * The thermostat property reads the temp drawable.
     */
    val thermostat: Painter
        @Composable
        get() = painterResource(Res.drawable.temp)

    /**
     * The split property reads the ic_split drawable.
     */
    val split: Painter
        @Composable
        get() = painterResource(Res.drawable.ic_split)

    /**
     * The low, med and high icons come in a dark set and a light set of three each; the caller
     * picks which set to use, since the getters take no theme input.
     */
    val low_dark: Painter
        @Composable
        get() = painterResource(Res.drawable.low_dark)

    val med_dark: Painter
        @Composable
        get() = painterResource(Res.drawable.med_dark)

    val high_dark: Painter
        @Composable
        get() = painterResource(Res.drawable.high_dark)

    val low_light: Painter
        @Composable
        get() = painterResource(Res.drawable.low_light)

    val med_light: Painter
        @Composable
        get() = painterResource(Res.drawable.med_light)

    val high_light: Painter
        @Composable
        get() = painterResource(Res.drawable.high_light)

    /**
     * The en_ag and fa_ag properties keep the same names as their resources.
     */
    val en_ag: Painter
        @Composable
        get() = painterResource(Res.drawable.en_ag)

    val fa_ag: Painter
        @Composable
        get() = painterResource(Res.drawable.fa_ag)

    val settings: Painter
        @Composable
        get() = painterResource(Res.drawable.settings)
}
