/*
 * Turns one DataBalanceDetails into LiveData fields that a pass row binds to. These are the pass
 * name and expiry and, for each of the base, peak and off-peak quotas, a balance, a total, their
 * texts and an unlimited flag. bindPass sets the shared fields, fills base, peak and off-peak in
 * that order, and last picks a status text from the peak and off-peak quota texts just set. When a
 * quota is unlimited or has no balance text, balance and total are both set to 1, giving a ratio
 * of one. Nothing is reset between calls, so a reused instance keeps earlier values for any quota
 * the new pass lacks.
 */
package app.passes2

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.binding.adapters.SizeFormatter
import app.resources2.ResourceIdsPrimary2
import helpers.TextHelper
import my.com.selmezo.hotlink.model.DataBalance.DataBalanceDetails
import status.StatusEvaluator

class PassItemViewModel(private val context: Context) : ViewModel() {
    private val productCategory = MutableLiveData<String?>()
    val baseQuotaText = MutableLiveData<String?>()

    val baseUnlimited = MutableLiveData<Boolean?>()

    val baseBalance = MutableLiveData<Int?>()
    val baseBalanceText = MutableLiveData<SpannableString?>()

    val baseTotal = MutableLiveData<Int?>()
    val baseTotalText = MutableLiveData<String?>()
    val passName = MutableLiveData<String?>()
    val expiryText = MutableLiveData<String?>()
    val peakQuotaText = MutableLiveData<String?>()

    /**
     * Starts false and is only ever set to true, by updatePeakQuota.
     */
    val hasPeakQuota = MutableLiveData(false)

    val peakBalance = MutableLiveData<Int?>()
    val peakBalanceText = MutableLiveData<SpannableString?>()

    val peakTotal = MutableLiveData<Int?>()
    val peakTotalText = MutableLiveData<String?>()
    val peakUnlimited = MutableLiveData<Boolean?>()
    val offPeakQuotaText = MutableLiveData<String?>()

    /**
     * Starts false and is only ever set to true, by updateOffPeakQuota.
     */
    val hasOffPeakQuota = MutableLiveData(false)

    val offPeakBalance = MutableLiveData<Int?>()
    val offPeakBalanceText = MutableLiveData<SpannableString?>()

    val offPeakTotal = MutableLiveData<Int?>()
    val offPeakTotalText = MutableLiveData<String?>()
    val offPeakUnlimited = MutableLiveData<Boolean?>()

    private val primaryStatusText = MutableLiveData<String?>()

    private val secondaryStatusText = MutableLiveData<String?>()

    private val tertiaryStatusText = MutableLiveData<String?>()

    /**
     * Both visibility flags start false and updateUsageStatus only ever sets them to true.
     */
    private val tertiaryStatusVisible = MutableLiveData(false)

    private val secondaryStatusVisible = MutableLiveData(false)

    /**
     * Result code 1 sets only the primary text, code 2 shows and sets the secondary, and any other
     * code shows and sets the tertiary; texts from earlier calls are not cleared, so after several
     * binds more than one can be set.
     */
    private fun updateUsageStatus(baseProductName: String?, peakQuota: String?, offPeakQuota: String?) {
        val statusEvaluator = StatusEvaluator()
        val statusResult = statusEvaluator.evaluate(baseProductName, peakQuota, offPeakQuota)
        if (statusResult.code == 1) {
            primaryStatusText.setValue(TextHelper.resolveText(context, statusResult.text))
        } else if (statusResult.code == 2) {
            secondaryStatusVisible.setValue(true)
            secondaryStatusText.setValue(TextHelper.resolveText(context, statusResult.text))
        } else {
            tertiaryStatusVisible.setValue(true)
            tertiaryStatusText.setValue(TextHelper.resolveText(context, statusResult.text))
        }
    }

    /**
     * Without a baseQuota the pass-level balance and total are used, each null counted as 0, and
     * baseUnlimited is left untouched; with one, the same split into unlimited, empty text and
     * normal applies as for peak and off-peak.
     */
    private fun updateBaseQuota(passDetails: DataBalanceDetails) {
        if (passDetails.baseQuota == null) {
            // Balance null and total 5 give baseBalance 0 and baseTotal 5.
            baseBalance.setValue(if (passDetails.balance == null) 0 else passDetails.balance)
            baseTotal.setValue(if (passDetails.total == null) 0 else passDetails.total)
            baseBalanceText.setValue(if (passDetails.balance != null) SpannableString(SizeFormatter.instance.formatSized(context, passDetails.balance!!.toInt(), true, 0.7f)) else null)
            val sizedText = if (passDetails.total != null) SizeFormatter.instance.formatSpanned(context, passDetails.total!!.toInt()) else null
            baseTotalText.setValue("${context.getString(ResourceIdsPrimary2.resIdTotalPrefix)}$sizedText")
        } else {
            val quota = passDetails.baseQuota
            // Repeats the null check to get a non-null quota for the calls below.
            if (quota != null) {
                baseUnlimited.setValue(quota.isUnlimited)
                // Unlimited: 1 of 1, the quota's balance text shown as given and an empty total
                // text.
                if (baseUnlimited.getValue() == true) {
                    baseBalance.setValue(1)
                    baseTotal.setValue(1)
                    baseBalanceText.setValue(SpannableString.valueOf(quota.balanceText))
                    baseTotalText.setValue("")
                } else {
                    // A limited quota without balance text shows an empty text at 1 of 1, and
                    // baseTotalText keeps whatever it held before.
                    if (quota.balanceText == null || quota.balanceText!!.isEmpty()) {
                        baseBalanceText.setValue(SpannableString.valueOf(""))
                        baseBalance.setValue(1)
                        baseTotal.setValue(1)
                    } else {
                        baseBalance.setValue(quota.balance)
                        baseTotal.setValue(quota.total)
                        // The balance text is formatted with formatSized(true, 0.7f) and the total
                        // with formatSpanned, after the shared total prefix.
                        baseBalanceText.setValue(SpannableString(SizeFormatter.instance.formatSized(context, quota.balance, true, 0.7f)))
                        baseTotalText.setValue("${context.getString(ResourceIdsPrimary2.resIdTotalPrefix)}${SizeFormatter.instance.formatSpanned(context, quota.total)}")
                    }
                }
            }
        }
    }

    /**
     * Same branches as the peak quota, but here the total text uses formatShort instead of
     * formatSpanned.
     */
    private fun updateOffPeakQuota(passDetails: DataBalanceDetails) {
        val quota = passDetails.offPeakQuota
        if (quota != null) {
            hasOffPeakQuota.value = true
            offPeakQuotaText.setValue(quota.quotaText)
            offPeakUnlimited.setValue(quota.isUnlimited)
            if (quota.isUnlimited) {
                offPeakBalance.setValue(1)
                offPeakTotal.setValue(1)
                offPeakBalanceText.setValue(SpannableString.valueOf(quota.balanceText))
                offPeakTotalText.setValue("")
            } else {
                // A missing or empty balance text gives 1 of 1 and leaves offPeakTotalText as it
                // was.
                if (quota.balanceText == null || quota.balanceText!!.isEmpty()) {
                    offPeakBalanceText.setValue(SpannableString.valueOf(""))
                    offPeakBalance.setValue(1)
                    offPeakTotal.setValue(1)
                } else {
                    offPeakBalance.setValue(quota.balance)
                    offPeakBalanceText.setValue(SpannableString(SizeFormatter.instance.formatSized(context, quota.balance, true, 0.7f)))
                    offPeakTotal.setValue(quota.total)
                    offPeakTotalText.setValue("${context.getString(ResourceIdsPrimary2.resIdTotalPrefix)}${SizeFormatter.instance.formatShort(context, quota.total)}")
                }
            }
        }
    }

    /**
     * Sets peakQuotaText, which bindPass then passes to updateUsageStatus.
     */
    private fun updatePeakQuota(passDetails: DataBalanceDetails) {
        val peakQuota = passDetails.peakQuota
        if (peakQuota != null) {
            hasPeakQuota.value = true
            peakUnlimited.setValue(peakQuota.isUnlimited)
            peakQuotaText.setValue(peakQuota.quotaText)
            if (peakUnlimited.getValue() == true) {
                peakBalance.setValue(1)
                peakTotal.setValue(1)
                peakBalanceText.setValue(SpannableString.valueOf(peakQuota.balanceText))
                peakTotalText.setValue("")
            } else {
                // A missing or empty balance text gives 1 of 1 and leaves peakTotalText as it was.
                if (peakQuota.balanceText == null || peakQuota.balanceText!!.isEmpty()) {
                    peakBalanceText.setValue(SpannableString.valueOf(""))
                    peakBalance.setValue(1)
                    peakTotal.setValue(1)
                } else {
                    peakBalance.setValue(peakQuota.balance)
                    peakTotal.setValue(peakQuota.total)
                    peakBalanceText.setValue(SpannableString(SizeFormatter.instance.formatSized(context, peakQuota.balance, true, 0.7f)))
                    peakTotalText.setValue("${context.getString(ResourceIdsPrimary2.resIdTotalPrefix)}${SizeFormatter.instance.formatSpanned(context, peakQuota.total)}")
                }
            }
        }
    }

    fun bindPass(passDetails: DataBalanceDetails) {
        val baseQuota = passDetails.baseQuota
        val baseProductName = baseQuota?.name

        // Expiry wins over the renewal date, and with neither set expiryText keeps its earlier
        // value; expiry uses a numeric month ("d.MM.yyyy") and renewal an abbreviated month name
        // ("d MMM yyyy").
        if (passDetails.expiry != null) {
            expiryText.value = context.getString(ResourceIdsPrimary2.resIdExpiresOn, DateUtils.formatDate(passDetails.expiry, "d.MM.yyyy, hh:mmaa"))
        } else if (passDetails.renewalDate != null) {
            expiryText.value = context.getString(ResourceIdsPrimary2.resIdRenewsOn, DateUtils.formatDate(passDetails.renewalDate, "d MMM yyyy, hh:mmaa"))
        }

        // With a named baseQuota the name and baseQuotaText come from it; otherwise the pass's own
        // name is used and baseQuotaText is left unchanged.
        if (baseProductName == null) {
            passName.value = passDetails.name
        } else {
            passName.setValue(passDetails.baseQuota?.name)
            baseQuotaText.setValue(passDetails.baseQuota?.quotaText)
        }

        updateBaseQuota(passDetails)

        updatePeakQuota(passDetails)

        updateOffPeakQuota(passDetails)

        productCategory.setValue(passDetails.productCategory)

        // Must run after the quota updates because it reads the quota texts they set; for a pass
        // without peak or off-peak quotas it receives whatever text an earlier bind left.
        updateUsageStatus(baseProductName, peakQuotaText.value, offPeakQuotaText.value)
    }
}
