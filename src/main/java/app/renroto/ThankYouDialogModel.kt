/*
 * Fixes the thank-you text for a claimed free booster, leaving only the dialog tag to the caller.
 */
package app.renroto

import android.content.Context
import my.com.selmezo.hotlink.model.ThankYouModel

class ThankYouDialogModel(context: Context, dialogTag: String) : ThankYouModel(
    "Thanks!",
    "Thank you for claiming Free Booster!",
    "Got it",
    "",
    "",
    "",
    0,
    dialogTag
)
