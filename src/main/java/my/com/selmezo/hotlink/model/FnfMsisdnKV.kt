package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * normal key value containing msisdn
 */
data class FnfMsisdnKV(val key: String?, var value: String?) : Serializable {
    /**
     * Only an empty string is a free slot; a null value or any digits means the slot is not
     * available.
     */
    fun isAvailableSlot(): Boolean {
        return value?.isEmpty() == true
    }
}
