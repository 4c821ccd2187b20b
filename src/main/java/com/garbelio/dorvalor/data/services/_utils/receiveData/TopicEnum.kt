/*
 * Names message topics and maps strings back to them by exact, case-sensitive name.
 */
package com.garbelio.dorvalor.data.services._utils.receiveData

enum class TopicEnum{
    COMMON_MASSAGE,
    CONNECT,
    AUTH_MASSAGE;
    companion object {
        fun fromName(name: String): TopicEnum {
            entries.find { it.name == name }?.let {
                return it
            }
            // Any unmatched name, including lowercase spellings, falls back to COMMON_MASSAGE.
            return COMMON_MASSAGE
        }
    }
}
