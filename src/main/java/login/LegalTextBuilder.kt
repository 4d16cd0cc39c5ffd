/*
 * Builds the login screen's legal notice as styled text. The terms and privacy titles each become
 * a BrandedLinkSpan in the medium font, and both are put into a notice template string.
 */
package login

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import app.binding.adapters.typeface
import app.resources2.FontRes
import app.resources2.ResourceIdsPrimary2

object LegalTextBuilder {
    fun buildLegalText(context: Context): Spanned {
        val typeface = context.typeface(FontRes.fontMedium)

        // Each clause gets its own builder, so its span covers exactly that clause's text.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
        val webClause1 = SpannableStringBuilder()
        val webClause2 = SpannableStringBuilder()

        webClause1.append(
            context.getString(ResourceIdsPrimary2.termsAndConditions),
            BrandedLinkSpan(
                context,
                context.getString(ResourceIdsPrimary2.termsAndConditionsUrl),
                "Terms And Conditions",
                typeface
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        webClause2.append(
            context.getString(ResourceIdsPrimary2.privacyPolicy),
            BrandedLinkSpan(
                context,
                context.getString(ResourceIdsPrimary2.privacyPolicyUrl),
                "Carrier Privacy Policy",
                typeface
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // TextUtils.replace swaps the literal placeholders %1$s and %2$s for the spanned clauses
        // and keeps their spans. If the template lacks a placeholder, that link is simply not
        // inserted.
        val termAndPrivacy = TextUtils.replace(
            context.getString(ResourceIdsPrimary2.termsAndPrivacyNotice), arrayOf("%1\$s", "%2\$s"),
            arrayOf(webClause1, webClause2)
        )
        return SpannableStringBuilder(termAndPrivacy)
    }
}
