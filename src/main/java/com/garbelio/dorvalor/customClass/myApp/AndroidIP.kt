/*
 * Finds this device's IP address by checking eth0 first and then wlan0, returning the first
 * non-loopback address without a colon; both public methods fall back to a fixed placeholder when
 * neither interface yields one.
 */
package com.garbelio.dorvalor.customClass.myApp

import java.net.NetworkInterface

class AndroidIP {

    // لاکل هندلر برای گرفتن IP فقط
    fun getIP(): String {
        return getIPFor("eth0") ?: getIPFor("wlan0") ?: "0.0.0.0"
    }

    // گرفتن IP به همراه نوع اینترفیس
    fun getIPWithInterface(): String {
        getIPFor("eth0")?.let {
            return "$it eth0"
        }
        getIPFor("wlan0")?.let {
            return "$it wlan0"
        }
        return "0.0.0.0 No Net"
    }

    // متد عمومی برای هر اینترفیس
    private fun getIPFor(interfaceName: String): String? {
        try {
            val intf = NetworkInterface.getByName(interfaceName)
            if (intf != null) {
                for (addr in intf.inetAddresses) {
                    // A colon appears only in IPv6 text forms, so this check keeps IPv4 addresses
                    // only.
                    if (!addr.isLoopbackAddress &&
                        addr.hostAddress?.indexOf(':')!! < 0
                    ) {
                        return addr.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

}
