/*
 * Enumerates the source kinds a received message can be tagged with.
 */
package com.garbelio.dorvalor.data.services._utils.receiveData

enum class ReceiveEnum {
    NONE,
    SOCKET_GATEWAY,
    SOCKET_IPHONE,
    SOCKET_ELEVATOR,
    MQTT_LOCAL,
    MQTT_GLOBAL;
}
