/*
 * Sales channels, each tied to a short identifier string, with a check for whether an identifier
 * belongs to a digital channel.
 */
package com.albelio.maxis.faceid.model.enums

import androidx.annotation.Keep

@Keep
enum class Channel(val channelId: String) {
    COMMERCE("COMR"),
    TELESALES("TSP"),
    DAFTAR("DAFTAR"),
    WIFI_IN_THE_BOX("CARE"),
    HIA("HIA"),
    MSELL("MSEL"),
    SMART("SMART"),
    DEALERNET_CART("DECC"),
    DMSK("DMSK");

    companion object {
        // Case-insensitive match on channelId; only HIA, MSELL, SMART and DEALERNET_CART count.
        fun isDigitalChannelId(id: String): Boolean {
            // An id that matches no entry gives null, which falls to else, so "XYZ" returns false.
            val channel = values().firstOrNull { it.channelId.equals(id, ignoreCase = true) }
            return when (channel) {
                HIA, MSELL, SMART, DEALERNET_CART -> true
                else -> false
            }
        }

    }

}
