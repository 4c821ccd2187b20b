/*
 * Classifies the currently active network by its transport, asking ConnectivityManager afresh on
 * every call rather than listening for changes.
 */
package com.garbelio.dorvalor.customClass.myApp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.garbelio.dorvalor.domain.checkData.auth._utils.NetworkTypeEnum

class NetworkMonitor(private val context: Context) {

    fun getNetworkType(): NetworkTypeEnum {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Order decides ties: a network reporting both Wi-Fi and cellular is WIFI, having no
        // active network or no capabilities gives NO_INTERNET, and any other transport gives
        // UNKNOW.
        return when {
            capabilities == null -> NetworkTypeEnum.NO_INTERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTypeEnum.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTypeEnum.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTypeEnum.ETHERNET
            else -> NetworkTypeEnum.UNKNOW
        }
    }
}
