package my.com.selmezo.hotlink

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/**
 * The top-up actions of the nav graph (res/xml/nav_graph.xml), as Safe Args writes them; each
 * argument is stored under the name its destination's *Args.fromBundle reads.
 */

// From the amount sheet to the payment page, which loads the payment URL for the chosen method.
fun Directions.Companion.paymentDirections(url: String, paymentMethod: String, amount: Int, isQuickTopUp: Boolean,
                                           creditBalance: String, hasRA: Boolean): NavDirections =
    ActionDirections(R.id.paymentDirections, bundleOf("url" to url, "paymentMethod" to paymentMethod, "topupAmount" to amount,
        "isQuickTopUp" to isQuickTopUp, "creditBalance" to creditBalance, "hasRA" to hasRA))

// From the share sheet to the TAC step, once the TAC has been sent to the recipient.
fun Directions.Companion.confirmationDirections(cleanPhoneNumber: String, amount: Int, cachedBalance: Int, errorMessage: String,
                                                tac: String): NavDirections =
    ActionDirections(R.id.confirmationDirections, bundleOf("cleanPhoneNumber" to cleanPhoneNumber, "amount" to amount,
        "cachedBalance" to cachedBalance, "errorMessage" to errorMessage, "tac" to tac))
