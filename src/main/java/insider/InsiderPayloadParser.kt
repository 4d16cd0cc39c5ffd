package insider

import B7.h_2
import B7.r_2
import D7.b_2
import java.io.IOException
import my.com.selmezo.hotlink.model.FirebaseInsiderPayload

class InsiderPayloadParser(private val json: String) {
    /**
     * Returns null instead of throwing when the JSON is malformed or cannot be mapped onto the
     * payload type.
     */
    fun parse(): FirebaseInsiderPayload? {
        try {
            val jsonMapper = r_2.a_2()
                    .a(b_2())
                    .b()
            return jsonMapper
                    .c(FirebaseInsiderPayload::class.java)
                    .c(json)
        } catch (e: h_2) {
            return null
        } catch (e: IOException) {
            return null
        }
    }
}
