package paymentdetails

import android.content.Context
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.TopUpEligibleMethod
import resources.R

/**
 * Builds the card of one payment method. The method code is also the top-up type the segment's
 * eligible methods name, so a card keeps only the eligible methods of its own type.
 */
abstract class PaymentDetailsFormatter(
    protected val context: Context,
    private val method: String,
    private val labelRes: Int,
    private val iconUrl: String? = null
) {
    fun format(): PaymentDetails = PaymentDetails(method, context.getString(labelRes), iconUrl)

    /**
     * The card for the offers of a segment; the first offer whose icons ('/'-separated, as the
     * view model splits them) name one of this card's eligible methods is attached.
     */
    fun forSegment(summary: SegmentOfOne, eligibleMethods: List<TopUpEligibleMethod>): PaymentDetails {
        val own = ownMethods(eligibleMethods)
        val offer = summary.topUpOffers?.firstOrNull { offer ->
            val icons = offer.offerIcon.orEmpty().split("/").map { it.trim() }
            own.any { method -> method.offerIcons.any { icon -> icons.any { it.equals(icon, ignoreCase = true) } } }
        }
        return format().copy(eligibleMethods = own, offer = offer)
    }

    /** The card for one accepted offer. */
    fun forOffer(offer: SegmentOfOne.TopUpOffer, eligibleMethods: List<TopUpEligibleMethod>): PaymentDetails {
        val own = ownMethods(eligibleMethods)
        return format().copy(eligibleMethods = own, offer = if (own.isEmpty()) null else offer)
    }

    private fun ownMethods(eligibleMethods: List<TopUpEligibleMethod>) =
        eligibleMethods.filter { it.topupType.equals(method, ignoreCase = true) }

    companion object {
        const val METHOD_TICKET = "TICKET"
        const val METHOD_CARD = "CARD"
        const val METHOD_EWALLET = "EWALLET"
        const val METHOD_BANK = "BANK"
        const val METHOD_OTHER = "OTHER"

        /** The method list in screen order: the ticket first, then the four payment cards. */
        private fun formatters(context: Context, iconUrl: String): List<PaymentDetailsFormatter> = listOf(
            TicketFormatter(context),
            PrepaidCardDetailsFormatter(context),
            EWalletDetailsFormatter(context),
            BankDetailsFormatter(context),
            OtherMethodFormatter(context, iconUrl)
        )

        /** The card at a position of the method list; a position past the end gives the last. */
        fun forIndex(context: Context, position: Int, iconUrl: String): PaymentDetails {
            val all = formatters(context, iconUrl)
            return all[position.coerceIn(0, all.size - 1)].format()
        }

        /** The card of a method code (as a saved quick top-up names it); an unknown code is "other". */
        fun forMethod(context: Context, method: String, iconUrl: String): PaymentDetails {
            val all = formatters(context, iconUrl)
            return (all.firstOrNull { it.method.equals(method, ignoreCase = true) } ?: all.last()).format()
        }
    }
}

class TicketFormatter(context: Context) :
    PaymentDetailsFormatter(context, METHOD_TICKET, R.string.payment_method_ticket)

class PrepaidCardDetailsFormatter(context: Context) :
    PaymentDetailsFormatter(context, METHOD_CARD, R.string.payment_method_card)

class EWalletDetailsFormatter(context: Context) :
    PaymentDetailsFormatter(context, METHOD_EWALLET, R.string.payment_method_ewallet)

class BankDetailsFormatter(context: Context) :
    PaymentDetailsFormatter(context, METHOD_BANK, R.string.payment_method_bank)

/** Other methods show the eWallet icon the app was given (eWalletIcon preference). */
class OtherMethodFormatter(context: Context, iconUrl: String) :
    PaymentDetailsFormatter(context, METHOD_OTHER, R.string.payment_method_other, iconUrl)
