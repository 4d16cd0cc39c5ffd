package app.preferences

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Makes the reference each payment request carries, so the payment gateway can tell the requests
 * apart: the local time to the millisecond followed by six random digits.
 */
class TransactionIdGenerator {
    fun generateId(): String {
        val time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
        return time + String.format(Locale.US, "%06d", random.nextInt(1_000_000))
    }

    private companion object {
        val random = SecureRandom()
    }
}
