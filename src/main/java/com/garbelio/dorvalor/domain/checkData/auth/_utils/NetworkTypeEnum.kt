/*
 * Connection categories, with UNKNOW and NO_INTERNET as separate values.
 */
package com.garbelio.dorvalor.domain.checkData.auth._utils

enum class NetworkTypeEnum {
    WIFI, MOBILE, ETHERNET, UNKNOW, NO_INTERNET
}
