/*
 * Lists three base values plus each pair of them and the triple.
 */
package com.garbelio.dorvalor.data.services._utils.sendData

enum class SocketEnum {
    GETAWAY,
    IPHONE,
    ELEVATOR,
    GETAWAY_IPHONE,
    GETAWAY_ELEVATOR,
    IPHONE_ELEVATOR,
    GETAWAY_IPHONE_ELEVATOR,
}
