package my.com.selmezo.hotlink.model

import java.io.Serializable

/**Test Wifi Response Model
 */
data class TestWifiResponse(
        val url: String
) : Serializable
