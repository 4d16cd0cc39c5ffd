package login

/**
 * Hears every change of a phone number field, with the whole text after the change.
 */
interface MsisdnListener {
    fun onMsisdnChanged(msisdn: String)
}
