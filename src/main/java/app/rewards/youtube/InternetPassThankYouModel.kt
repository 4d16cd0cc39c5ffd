/*
 * Supplies fixed thank-you dialog text confirming an Internet Pass purchase; only the dialog tag
 * is chosen by the caller.
 */
package app.rewards.youtube

import android.content.Context
import my.com.selmezo.hotlink.model.ThankYouModel

class InternetPassThankYouModel(context: Context, dialogTag: String): ThankYouModel(
    "Thanks!",
    "Your Internet Pass is on the way! You will receive a confirmation SMS once your purchase is successful. Happy surfing.",
    "Got it",
    "",
    "",
    "",
    0,
    dialogTag) {

}
