/*
 * Keeps eSIM state in PreferenceStore as JSON. That state is a list of SimInfo records under
 * "postpaidSimInfoList", one merged registration response under "eSimDaftarData", a checklist, a
 * configuration and a generated device id. List helpers read the stored list, change it in memory
 * and write the whole list back through saveSimInfoList, so the last writer wins. Checklist
 * evaluation sets each visible item's status from device probes (root, SDK level, Wi-Fi, eUICC),
 * and buildCriteriaStatus turns the failed items into titles and an icon. The rest builds
 * Spannable help text and ESimItem lists for MutableLiveData, a purchase URL and Crashlytics
 * reports for EuiccManager codes.
 */
package esim

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.euicc.EuiccManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData

import app.preferences.PreferenceStore
import app.preferences.getScriptCategory
import app.preferences.getNormalizedLanguageCode
import app.preferences.isDeviceRooted
import app.resources2.R
import app.util.NetworkUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import esim.progress.ESimItem
import java.util.UUID
import login.UnderlineLinkSpan
import my.com.selmezo.hotlink.model.ESimCheckList
import my.com.selmezo.hotlink.model.ESimCriteriaStatus
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.ESimRegistrationResponse.ESimResponse
import my.com.selmezo.hotlink.model.EsimConfiguration
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SimInfo

/**
 * Removes only the single record that saveESimResponse merges into and getESimRegistrationResponse
 * reads; the SimInfo list under "postpaidSimInfoList" is left as it is.
 */
fun clearESimDaftarData(context: Context) {
    PreferenceStore.remove(context, "eSimDaftarData")
}

fun removeSimInfo(context: Context, token: MicroserviceToken) {
    // addOrUpdateSimInfo serves as the reader here, but it also adds and saves an entry for the
    // token's msisdn when none exists. In that case the entry is created and then removed again
    // below.
    val simInfoList = addOrUpdateSimInfo(context, token)
    // Only the first entry with this msisdn is removed; any duplicates stay in the list.
    simInfoList.find { it.msisdn == token.msisdn() }?.let {
        simInfoList.remove(it)
    }
    // The list is written back even when nothing was removed.
    saveSimInfoList(context, simInfoList)
}

fun removeSimInfoByRegId(context: Context, eSimRegistrationId: String) {
    // Reads the raw list without adding anything; when this yields null, nothing is removed and
    // nothing is written.
    val simInfoList = PreferenceStore.getString2(context, "postpaidSimInfoList", "")
        .fromJsonString<ArrayList<SimInfo>?>()
    // Matches on the registration id held inside each SimInfo and removes only the first match.
    simInfoList?.find { it.getESimRegId() == eSimRegistrationId }?.let { simInfo ->
        simInfoList.remove(simInfo)
    }
    simInfoList?.let { saveSimInfoList(context, it) }
}

/**
 * Mutates the receiver in place and returns it, so the reassignments in fillMinVersionInTitles
 * keep the same object. For example, "Needs {os} {osMinVersion}" with "11" becomes "Needs Android
 * 11". A null version becomes an empty string. Once the placeholders are replaced, later calls
 * change nothing.
 */
@Suppress("KDocUnresolvedReference")
private fun ESimCheckList.Title.replaceOsPlaceholders(
    androidMinVersion: String?
): ESimCheckList.Title {
    val minVersion = androidMinVersion.orEmpty()
    english = english.replace("{os}", "Android").replace("{osMinVersion}", minVersion)
    malay = malay.replace("{os}", "Android").replace("{osMinVersion}", minVersion)
    return this
}

/**
 * Serializes the whole list and replaces whatever was stored; every list update in this document
 * ends here.
 */
fun saveSimInfoList(context: Context, localSimInfoList: ArrayList<SimInfo>) {
    PreferenceStore.putString(context, "postpaidSimInfoList", localSimInfoList.toJsonString())
}

/**
 * Ensures the list has an entry for msisdn. A new entry starts with an empty accountNo, which
 * addOrUpdateSimInfo later fills from a token. The device id is created even when no entry is
 * added.
 */
fun addSimInfoIfAbsent(context: Context, msisdn: String): ArrayList<SimInfo> {
    val existing = PreferenceStore.getString2(context, "postpaidSimInfoList", "")
        .fromJsonString<ArrayList<SimInfo>?>()
    val deviceId = getOrCreateDeviceId(context)
    val newInfo = SimInfo(msisdn = msisdn, accountNo = "", deviceId = deviceId)

    // A null read (nothing usable stored) starts a fresh one-element list and saves it.
    if (existing == null) {
        val list = arrayListOf(newInfo)
        saveSimInfoList(context, list)
        return list
    }

    // An existing entry for this msisdn is returned unchanged and nothing is written.
    if (existing.any { it.msisdn == msisdn }) return existing
    existing.add(newInfo)
    saveSimInfoList(context, existing)
    return existing
}

/**
 * Appends clickableString with the link span attached. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
 * appended later, such as the "." in populateNeedHelpDescription, outside the link.
 */
fun appendClickableLink(
    ssb: SpannableStringBuilder,
    clickableString: String,
    context: Context,
    url: String?
) {
    val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    // With a null url no UnderlineLinkSpan is built, and null is passed as the span.
    val span = url?.let {
        UnderlineLinkSpan(
            context = context,
            url = it,
            label = "NA"
        )
    }
    ssb.append(clickableString, span, flag)
}

/**
 * Merges into the stored record instead of replacing it. Status, error, retry, email and date
 * fields are overwritten, even with nulls. activationCode is replaced only when the new response
 * carries one, so a code from an earlier response survives a later response without it. When
 * nothing is stored, the response is saved as is.
 */
fun saveESimResponse(context: Context, eSimResponse: ESimResponse) {
    val savedESimDaftar = getESimRegistrationResponse(context)
    if (savedESimDaftar != null) {
        savedESimDaftar.eSimStatus = eSimResponse.eSimStatus
        savedESimDaftar.deleteCache = eSimResponse.deleteCache

        eSimResponse.activationCode?.let {
            savedESimDaftar.activationCode = it
        }
        savedESimDaftar.eSimErrorStatusCode = eSimResponse.eSimErrorStatusCode
        savedESimDaftar.eSimErrorStatusMessage = eSimResponse.eSimErrorStatusMessage
        savedESimDaftar.isReachMaxRetry = eSimResponse.isReachMaxRetry
        savedESimDaftar.isRetryable = eSimResponse.isRetryable
        savedESimDaftar.maskedEmail = eSimResponse.maskedEmail
        savedESimDaftar.createdDate = eSimResponse.createdDate
        savedESimDaftar.nextRetryDate = eSimResponse.nextRetryDate
        savedESimDaftar.updatedDate = eSimResponse.updatedDate

        val responseJson = savedESimDaftar.toJsonString()
        PreferenceStore.putString(context, "eSimDaftarData", responseJson)
    } else {
        PreferenceStore.putString(context, "eSimDaftarData", eSimResponse.toJsonString())
    }
}

fun updateSimInfos(
    context: Context,
    token: MicroserviceToken,
    simInfoList: ArrayList<SimInfo>? = null,
    registrationResponse: ESimResponse? = null
) {
    // When a list is given, it is indexed by msisdn, and the last duplicate wins in associateBy.
    // Each stored entry with the same msisdn is updated in place through setInfo. The map call is
    // used only for that side effect.
    val newList: ArrayList<SimInfo>? = simInfoList?.associateBy { it.msisdn }?.let { newMap ->
        val tempList = addOrUpdateSimInfo(context, token)
        tempList.map { localSimInfo ->
            newMap[localSimInfo.msisdn]?.let { localSimInfo.setInfo(it) }
        }
        tempList
    }

    // Without a given list, the stored list is used unchanged, after addOrUpdateSimInfo ensures
    // the token's entry.
    val localSimInfoList: ArrayList<SimInfo> = newList ?: addOrUpdateSimInfo(context, token)

    // Attaches the response to the entry with the same msisdn. It creates a new wrapper when the
    // entry has none; otherwise it merges into the first registration only. With no matching
    // entry, the response is dropped.
    registrationResponse?.let {
        localSimInfoList.find { item -> item.msisdn == it.msisdn }?.let { info ->
            if (info.eSimRegistrationResponse == null) {
                info.eSimRegistrationResponse = ESimRegistrationResponse(listOf(it))
            } else {
                info.eSimRegistrationResponse?.eSimRegistration?.firstOrNull()
                    ?.updateESimRegistrationResponse(it)
            }
        }
    }

    saveSimInfoList(context, localSimInfoList)
}

/**
 * Works like updateSimInfos but without a token. The response's msisdn is first given an entry
 * through addSimInfoIfAbsent, which saves, so the later lookup can find it.
 */
fun updatePostpaidSimInfos(
    context: Context,
    simInfoList: ArrayList<SimInfo>? = null,
    registrationResponse: ESimResponse? = null
) {
    val newList = simInfoList?.associateBy { it.msisdn }

    registrationResponse?.msisdn?.let { msisdn ->
        addSimInfoIfAbsent(context, msisdn)
    }

    // Read after addSimInfoIfAbsent has saved, so any entry it added is part of this list.
    val localSimInfoList: ArrayList<SimInfo>? = PreferenceStore.getString2(context, "postpaidSimInfoList", "")
        .fromJsonString<ArrayList<SimInfo>?>()
    // Given entries update only matching stored ones; msisdns absent from storage are not added.
    if (newList != null && localSimInfoList != null) {
        localSimInfoList.map { localSimInfo ->
            newList[localSimInfo.msisdn]?.let { localSimInfo.setInfo(it) }
        }
    }

    registrationResponse?.let {
        localSimInfoList?.find { item -> item.msisdn == it.msisdn }?.let { simInfo ->
            if (simInfo.eSimRegistrationResponse == null) {
                simInfo.eSimRegistrationResponse = ESimRegistrationResponse(listOf(it))
            } else {
                simInfo.eSimRegistrationResponse?.eSimRegistration?.firstOrNull()
                    ?.updateESimRegistrationResponse(it)
            }
        }
    }

    // When the stored list reads as null, nothing is saved and the given data is lost.
    localSimInfoList?.let { saveSimInfoList(context, it) }
}

/**
 * Sets status on the checklist items in place. Only items flagged isShow.purchase are probed, so
 * other items keep their stored status. Types not listed below are left untouched.
 */
fun getPurchaseCriteriaStatus(context: Context, data: ESimCheckList): ESimCriteriaStatus {
    val checkList = data.purchaseFilteredCheckList
    return data.apply {
        checkList.forEach { checkListItem ->
            when (checkListItem.type) {
                "deviceNonJailbreak" -> {
                    if (checkListItem.isShow.purchase) {
                        checkListItem.status = !isDeviceRooted(context)
                    }
                }

                "osVersion" -> {
                    if (checkListItem.isShow.purchase) {
                        // Without properties or a minimum, API 30 is required. For example, a
                        // device on API 29 gets status false.
                        val androidMinSdkInt =
                            checkListItem.properties?.androidMinSdkInt ?: 30

                        // The text is filled in before the check, so a failed item's title already
                        // names the Android version it needs.
                        fillMinVersionInTitles(checkListItem)
                        checkListItem.status = Build.VERSION.SDK_INT >= androidMinSdkInt
                    }
                }

                "networkWifi" -> {
                    if (checkListItem.isShow.purchase) {
                        checkListItem.status = NetworkUtils.isWifiConnected(context)
                    }
                }

                "deviceESimCompatible" ->
                    if (checkListItem.isShow.purchase) {
                        checkListItem.status = isEuiccEnabled(context)
                    }

                else -> null
            }
        }
    }.run {
        // getPurchaseStatus reads the statuses set above. The mutated checklist itself is passed
        // back as the last constructor argument.
        val status = getPurchaseStatus(this, context)
        ESimCriteriaStatus(
            status.eSimCompatibleStatusTitle,
            status.eSimCompatibleStatusSubTitle,
            status.eSimCompatibleStatusDetailSubtitle,
            status.icon,
            status.isESimCompatible,
            this
        )
    }
}

/**
 * Mirrors getPurchaseCriteriaStatus, but uses replacementFilteredCheckList and isShow.replacement,
 * with the same probes and the same API 30 default.
 */
fun getReplacementCriteriaStatus(context: Context, data: ESimCheckList): ESimCriteriaStatus {
    val checkList = data.replacementFilteredCheckList
    return data.apply {
        checkList.forEach { checkListItem ->
            when (checkListItem.type) {
                "deviceNonJailbreak" -> {
                    if (checkListItem.isShow.replacement) {
                        checkListItem.status = !isDeviceRooted(context)
                    }
                }

                "osVersion" -> {
                    if (checkListItem.isShow.replacement) {
                        val androidMinSdkInt =
                            checkListItem.properties?.androidMinSdkInt ?: 30

                        fillMinVersionInTitles(checkListItem)
                        checkListItem.status = Build.VERSION.SDK_INT >= androidMinSdkInt
                    }
                }

                "networkWifi" -> {
                    if (checkListItem.isShow.replacement) {
                        checkListItem.status = NetworkUtils.isWifiConnected(context)
                    }
                }

                "deviceESimCompatible" ->
                    if (checkListItem.isShow.replacement) {
                        checkListItem.status = isEuiccEnabled(context)
                    }

                else -> null
            }
        }
    }.run {
        val status = getReplacementStatus(this, context)
        ESimCriteriaStatus(
            status.eSimCompatibleStatusTitle,
            status.eSimCompatibleStatusSubTitle,
            status.eSimCompatibleStatusDetailSubtitle,
            status.icon,
            status.isESimCompatible,
            this
        )
    }
}

/**
 * Fills the OS placeholders in all four text fields from the same androidMinVersion; each field is
 * mutated in place.
 */
fun fillMinVersionInTitles(criteria: ESimCheckList.Checklist) {
    criteria.title = criteria.title.replaceOsPlaceholders(androidMinVersion = criteria.properties?.androidMinVersion)
    criteria.subtitle = criteria.subtitle.replaceOsPlaceholders(androidMinVersion = criteria.properties?.androidMinVersion)
    criteria.detailSubtitle =
        criteria.detailSubtitle.replaceOsPlaceholders(androidMinVersion = criteria.properties?.androidMinVersion)
    criteria.description =
        criteria.description.replaceOsPlaceholders(androidMinVersion = criteria.properties?.androidMinVersion)
}

/**
 * Priority decides the result. A failed eSIM-compatibility check wins over any other failures. For
 * example, [networkWifi, deviceESimCompatible] shows that item's text with the not-compatible
 * icon, while [osVersion, networkWifi] gets the generic warning.
 */
fun buildCriteriaStatus(
    failedDeviceCheckList: List<ESimCheckList.Checklist>,
    context: Context
): ESimCriteriaStatus {

    failedDeviceCheckList.find { it.type == "deviceESimCompatible" }?.let {
        return ESimCriteriaStatus(
            it.title.getLocalizedTitle(getScriptCategory()),
            it.subtitle.getLocalizedTitle(getScriptCategory()),
            it.detailSubtitle.getLocalizedTitle(getScriptCategory()),
            R.drawable.ic_esim_not_compatible
        )
    }

    // An empty list means every visible check passed. This is the only branch that passes true for
    // compatibility.
    if (failedDeviceCheckList.isEmpty()) {
        val device = context.getString(R.string.your_device)
        val notESimCompatible = context.getString(R.string.is_not_esim_compatible)
        val eSimCompatibleTitle = context.getString(R.string.main_is_esim_compatible)

        return ESimCriteriaStatus(
            eSimCompatibleTitle,
            "$device $notESimCompatible",
            device,
            R.drawable.ic_esim_compatible,
            true
        )
    }

    // A single failure shows that item's own localized text with the warning icon.
    if (failedDeviceCheckList.size == 1) {
        return ESimCriteriaStatus(
            failedDeviceCheckList.firstOrNull()?.title?.getLocalizedTitle(getScriptCategory()) ?: "",
            failedDeviceCheckList.firstOrNull()?.subtitle?.getLocalizedTitle(getScriptCategory()) ?: "",
            failedDeviceCheckList.firstOrNull()?.detailSubtitle?.getLocalizedTitle(getScriptCategory()) ?: "",
            R.drawable.ic_warning
        )
    }

    // Two or more failures, none of them eSIM compatibility, share fixed generic text.
    val eSimCompatibleOne = context.getString(R.string.is_one_esim_compatible_one)
    val eSimCompatibleFailedText = context.getString(R.string.is_esim_compatible_one_failed_which)
    val eSimIsNot = context.getString(R.string.is_esim_compatible_one_failed_which)
    return ESimCriteriaStatus(
        eSimCompatibleOne,
        eSimCompatibleFailedText,
        eSimIsNot,
        R.drawable.ic_warning
    )
}

/**
 * Returns the two FAQ titles in a fixed order: payment terms, then shipping terms.
 */
fun getFaqTitles(context: Context) = listOf(
    context.getString(R.string.payment_terms),
    context.getString(R.string.ship_terms)
)

/**
 * Builds the fixed help sentence, a space, then the second-line text as a link. The link points to
 * the FAQ URL chosen by forStepper. Without a stored configuration, the url is null.
 */
private fun buildNeedHelpText(
    context: Context,
    forStepper: Boolean
): Spannable {
    val needHelpTextPart2 = context.getString(R.string.need_help_description_on_second_line)
    val ssb = SpannableStringBuilder()
    ssb.append(context.getString(R.string.need_help_description))
    ssb.append(" ")
    appendClickableLink(
        ssb = ssb,
        clickableString = needHelpTextPart2,
        context = context,
        url = getFaqUrl(context, forStepper)
    )

    return ssb
}

/**
 * Prepends an error line only when the current response flags isSomethingWentWrong. That line
 * links to customer care and ends with "." and a newline. The help text always follows. The
 * LiveData value is set directly, so this must run on the main thread.
 */
fun populateNeedHelpDescription(
    eSimResponse: MutableLiveData<ESimResponse?>,
    needHelpDescription: MutableLiveData<Spannable>,
    context: Context,
    forStepper: Boolean
) {

    val ssb = SpannableStringBuilder()
    val newline = '\n'

    eSimResponse.value?.let {
        if (it.isSomethingWentWrong) {
            ssb.append(context.getString(R.string.something_went_wrong))
            ssb.append(" ")
            val needHelpTextPart2 =
                context.getString(R.string.set_up_tries_exceed_tap_retry_menu_at_the_top)
            appendClickableLink(
                ssb = ssb,
                clickableString = needHelpTextPart2,
                context = context,
                url = context.getString(R.string.customer_care_link)
            )
            ssb.append(".")
            ssb.append(newline)
        }
    }
    ssb.append(buildNeedHelpText(context, forStepper = forStepper))
    needHelpDescription.value = ssb
}

/**
 * The id is stored JSON-encoded and persisted on first use, so later calls, SimInfo records and
 * purchase URLs all share it. It is a random UUID, a hyphen and the current epoch milliseconds. An
 * empty stored value also triggers a new id.
 */
fun getOrCreateDeviceId(context: Context): String {
    val deviceId = PreferenceStore.getString2(context, "deviceId", "").fromJsonString<String?>()
    if (deviceId.isNullOrEmpty()) {
        val newId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis()
        PreferenceStore.putString(context, "deviceId", newId.toJsonString())
        return newId
    }
    return deviceId
}

/**
 * Returns the stored checklist; the evaluation functions later mutate the copy returned here, not
 * the stored JSON.
 */
fun getESimChecklist(context: Context): ESimCheckList? {
    val json = PreferenceStore.getString(context, "eSimChecklist", "")
    return json.fromJsonString<ESimCheckList?>()
}

fun getESimConfiguration(context: Context): EsimConfiguration? {
    val json = PreferenceStore.getString(context, "eSimConfiguration", "")
    return json.fromJsonString<EsimConfiguration?>()
}

/**
 * Reads the record merged by saveESimResponse and cleared by clearESimDaftarData.
 */
fun getESimRegistrationResponse(context: Context): ESimResponse? {
    val json = PreferenceStore.getString2(context, "eSimDaftarData", "")
    return json.fromJsonString<ESimResponse?>()
}

/**
 * isEsimCompatible is passed to getLocalisedFaq with the script category; the result is null when
 * there is no configuration or faqURL.
 */
fun getFaqUrl(context: Context, isEsimCompatible: Boolean): String? {
    val esimConfigJson = PreferenceStore.getString(context, "eSimConfiguration", "")
    val esimConfig = esimConfigJson.fromJsonString<EsimConfiguration?>()
    return esimConfig?.faqURL?.getLocalisedFaq(isEsimCompatible, getScriptCategory())
}

/**
 * Returns 0 when no duration has been stored.
 */
fun getPollingDuration(context: Context): Long {
    return PreferenceStore.getLong(context, "eSimPollingDuration", 0L)
}

fun getPurchaseStatus(data: ESimCheckList, context: Context): ESimCriteriaStatus {
    return data.run {
        // A check counts as failed only when shown for purchase and its status is exactly false. A
        // null status, never evaluated, is not a failure.
        val failedChecks = purchaseFilteredCheckList.filter { it.isShow.purchase && it.status == false }

        buildCriteriaStatus(
            failedDeviceCheckList = failedChecks,
            context = context
        )
    }
}

fun getReplacementStatus(
    data: ESimCheckList,
    context: Context
): ESimCriteriaStatus {
    return data.run {
        // Same rule as for purchase, using the replacement flag and list.
        val failedChecks = replacementFilteredCheckList.filter { it.isShow.replacement && it.status == false }

        buildCriteriaStatus(
            failedDeviceCheckList = failedChecks,
            context = context
        )
    }
}

/**
 * Adds deviceId and returnUrl as query parameters. Then a case-sensitive text replace fills any
 * "{language}" placeholder in the finished URL string with the normalized language code. This also
 * creates the device id if none exists yet.
 */
fun buildPurchaseUrl(context: Application, purchaseURL: String): String =
    Uri.parse(purchaseURL)
        .buildUpon()
        .appendQueryParameter("deviceId", getOrCreateDeviceId(context))
        .appendQueryParameter(
            "returnUrl",
            "brandapp://carrier.example/downloadsim"
        )
        .build()
        .toString()
        .replace(
            oldValue = "{language}",
            newValue = getNormalizedLanguageCode(),
            ignoreCase = false
        )

/**
 * Builds the intro text, a space, then faqTitle linked to the FAQ URL for the non-compatible case.
 */
@Suppress("KDocUnresolvedReference")
private fun buildFirstFaqLink(context: Context, faqTitle: String): SpannableStringBuilder {
    val ssb = SpannableStringBuilder()
    ssb.append(context.getString(R.string.you_may_wanna_know_first_part))
    ssb.append(" ")

    val esimConfig = getESimConfiguration(context)

    appendClickableLink(
        ssb = ssb,
        clickableString = faqTitle,
        context = context,
        url = esimConfig?.faqURL?.getLocalisedFaq(false, getScriptCategory())
    )

    return ssb
}

/**
 * Same link as buildFirstFaqLink, but after the "powered by" text.
 */
@Suppress("KDocUnresolvedReference")
private fun buildSecondFaqLink(context: Context, faqTitle: String): SpannableStringBuilder {
    val ssb = SpannableStringBuilder()
    ssb.append(context.getString(R.string.powered_by))
    ssb.append(" ")

    val esimConfig = getESimConfiguration(context)

    appendClickableLink(
        ssb = ssb,
        clickableString = faqTitle,
        context = context,
        url = esimConfig?.faqURL?.getLocalisedFaq(false, getScriptCategory())
    )

    return ssb
}

/**
 * Adds the reusing-data item only when there is no registration response. Price, multi-eSIM and
 * privacy items always follow, giving four or three items in that order.
 */
fun populateAboutESimItems(
    context: Context,
    aboutESimItems: MutableLiveData<List<ESimItem>>,
    registrationResponse: ESimResponse?
) {
    val faqTitle = context.getString(R.string.which_prepaid_number)

    val eSimItems = mutableListOf<ESimItem>()

    if (registrationResponse == null) {
        eSimItems += listOf(
            ESimItem(
                icon = R.drawable.ic_brand_logo,
                title = context.getString(R.string.reusing_data_title),
                description = context.getString(R.string.reusing_data_description).let {
                    SpannableString.valueOf(it)
                }
            )
        )
    }
    val priceDescription = buildFirstFaqLink(context, faqTitle)
    val multiEsimDescription = buildSecondFaqLink(context, faqTitle)

    eSimItems += listOf(
        ESimItem(
            icon = R.drawable.ic_price,
            title = context.getString(R.string.price_title),
            description = priceDescription
        ),
        ESimItem(
            icon = R.drawable.ic_multi_esim,
            title = context.getString(R.string.multi_esim_title),
            description = multiEsimDescription
        ),
        ESimItem(
            icon = R.drawable.ic_shield,
            title = context.getString(R.string.privacy_title),
            description = context.getString(R.string.privacy_description).let {
                SpannableString.valueOf(it)
            }
        )
    )

    aboutESimItems.value = eSimItems
}

/**
 * Adds the eligibility and enable-SIM steps only before a registration exists. Purchase and
 * QR-scan steps always follow, giving four or two steps.
 */
fun populateConvertToESimSteps(
    context: Context,
    convertToESimSteps: MutableLiveData<List<ESimItem>>,
    registrationResponse: ESimResponse?
) {
    val eSimSteps = mutableListOf<ESimItem>()

    if (registrationResponse == null) {
        eSimSteps += listOf(
            ESimItem(
                icon = R.drawable.ic_esim,
                title = context.getString(R.string.download_e_simcheckeligibility),
                description = context.getString(R.string.drawable_e_sim_checkeligibility).let {
                    SpannableString.valueOf(it)
                }
            ),
            ESimItem(
                icon = R.drawable.ic_tick,
                title = context.getString(R.string.update_appenable_sims),
                description = context.getString(R.string.update_appenable_sims_steps).let {
                    SpannableString.valueOf(it)
                }
            )
        )
    }

    eSimSteps += listOf(
        ESimItem(
            icon = R.drawable.ic_shield,
            title = context.getString(R.string.purchase_e_sim),
            description = context.getString(R.string.e_sim_download_registered_email).let {
                SpannableString.valueOf(it)
            }
        ),
        ESimItem(
            icon = R.drawable.ic_zoom_picture,
            title = context.getString(R.string.scan_qr),
            description = context.getString(R.string.scan_qr_description).let {
                SpannableString.valueOf(it)
            }
        )
    )

    convertToESimSteps.value = eSimSteps
}

/**
 * Returns the first registration of the entry whose registration id matches. It is null when the
 * list reads as null, nothing matches, or the wrapper holds no registrations.
 */
fun getESimResponseByRegId(context: Context, eSimRegistrationId: String): ESimResponse? {
    val simInfoList = PreferenceStore.getString2(context, "postpaidSimInfoList", "")
        .fromJsonString<ArrayList<SimInfo>?>()
    return simInfoList?.find { it.getESimRegId() == eSimRegistrationId }?.eSimRegistrationResponse
        ?.eSimRegistration?.firstOrNull()
}

/**
 * Reads the stored list and returns it with an entry for the token's msisdn. It saves only when a
 * new entry is added. eSimDaftarResponse is used only for a newly created entry; an existing
 * entry's response is never changed here.
 */
fun addOrUpdateSimInfo(
    context: Context,
    token: MicroserviceToken,
    eSimDaftarResponse: ESimResponse? = null
): ArrayList<SimInfo> {
    var localSimInfoList = PreferenceStore.getString2(context, "postpaidSimInfoList", "")
        .fromJsonString<ArrayList<SimInfo>?>()
    val esimResponseList = eSimDaftarResponse?.let { ESimRegistrationResponse(listOf(it)) }
    val newSimInfo = SimInfo(
        msisdn = token.msisdn(),
        accountNo = token.account.firstOrNull()?.accountNo.orEmpty(),
        deviceId = getOrCreateDeviceId(context),
        eSimRegistrationResponse = esimResponseList
    )

    localSimInfoList?.forEach { simInfo ->
        if (simInfo.msisdn == token.msisdn() && simInfo.accountNo?.isEmpty() == true) {
            simInfo.accountNo = token.account.firstOrNull()?.accountNo.orEmpty()
        }
    }

    if (localSimInfoList != null) {
        // When the entry already exists, returns without saving, so the backfill above persists
        // only if a later caller saves the list.
        if (localSimInfoList.any { it.msisdn == token.msisdn() }) {
            return localSimInfoList
        }

        localSimInfoList.add(newSimInfo)
        saveSimInfoList(context = context, localSimInfoList = localSimInfoList)
        return localSimInfoList
    }
    // Nothing usable was stored, so a one-element list is created and saved.
    localSimInfoList = arrayListOf(newSimInfo)
    saveSimInfoList(context, localSimInfoList)
    return localSimInfoList
}

/**
 * Finding the entry also creates and saves it when absent, so this returns null only if the lookup
 * cannot find the just-added msisdn.
 */
fun getSimInfo(context: Context, token: MicroserviceToken): SimInfo? =
    addOrUpdateSimInfo(context, token).find { it.msisdn == token.msisdn() }

/**
 * Appends "_Postpaid" only when the token says postpaid; a null token gives "_Prepaid".
 */
fun buildFirebaseESimType(simInfo: SimInfo, microserviceToken: MicroserviceToken?): String =
    "${simInfo.getFirebaseESimType()}_${if (microserviceToken?.isPostpaid == true) "Postpaid" else "Prepaid"}"

// Describes an EuiccManager error code for crash reports.
fun getErrorCodeMessage(errorCode: Int): String = when (errorCode) {
    // Codes from 10000 to 10016 each have a fixed text; any other value gives the fallback text.
    10000 -> "Operation such as downloading/switching to another profile failed due to device being carrier locked"
    10001 -> "The activation code is invalid"
    10002 -> "The confirmation code is invalid"
    10003 -> "The profile's carrier is incompatible with the LPA"
    10004 -> "There is no more space available on the eUICC for new profiles"
    10005 -> "Timed out while waiting for an operation to complete"
    10006 -> "eUICC is missing or defective on the device"
    10007 -> "The eUICC card(hardware) version is incompatible with the software"
    10008 -> "No SIM card is available in the device"
    10009 -> "Failure to load the profile onto the eUICC card"
    10010 -> "Failed to load profile onto eUICC due to Profile Policy Rules"
    10011 -> "Address is missing e.g SMDS/SMDP address is missing"
    10012 -> "Certificate needed for authentication is not valid or missing. E.g SMDP/SMDS authentication failed"
    10013 -> "No profiles available"
    10014 -> "Failure to create a connection"
    10015 -> "Response format is invalid"
    10016 -> "The operation is currently busy, try again later"
    else -> "unknown error codes"
}

// Describes an EuiccManager operation code for crash reports.
fun getOperationCodeMessage(operationCode: Int): String = when (operationCode) {
    // Codes 1 to 11 each have a fixed text; 0, negatives and larger values give the fallback text.
    1 -> "Internal system error"
    2 -> "SIM slot error"
    3 -> "eUICC card error."
    4 -> "Generic switching profile error"
    5 -> "Download profile error"
    6 -> "Subscription's metadata error"
    7 -> "eUICC returned an error defined in GSMA (SGP.22 v2.2) while running one of the ES10x functions"
    8 -> "The exception of failing to execute an APDU command"
    9 -> "SMDX(SMDP/SMDS) error"
    10 -> "SubjectCode[5.2.6.1] and ReasonCode[5.2.6.2] error from GSMA (SGP.22 v2.2)"
    11 -> "HTTP error"
    else -> "unknown operation codes"
}

/**
 * Records three separate non-fatal exceptions in Crashlytics, each tagged with the registration
 * id. Null subject or reason codes are logged as empty text.
 */
fun logESimError(
    errorCode: Int,
    operationCode: Int,
    subjectCode: String?,
    reasonCode: String?,
    eSimRegistrationId: String
) {
    // The error code and the operation code are turned into readable text before logging.
    FirebaseCrashlytics.getInstance()
        .recordException(Exception("ESimRegId: $eSimRegistrationId, Error code: $errorCode, message: ${getErrorCodeMessage(errorCode)}"))
    FirebaseCrashlytics.getInstance()
        .recordException(Exception("ESimRegId: $eSimRegistrationId, Operation code: $operationCode, message: ${getOperationCodeMessage(operationCode)}"))
    FirebaseCrashlytics.getInstance()
        .recordException(Exception("ESimRegId: $eSimRegistrationId, Subject code: ${subjectCode.orEmpty()}, Reason code: ${reasonCode.orEmpty()}"))
}

/**
 * Runs the replacement checklist evaluation on a freshly loaded copy, which is not saved, and
 * returns its compatibility flag. Returns false when no checklist is stored.
 */
fun isESimCompatible2(context: Context): Boolean {
    return getESimChecklist(context)?.let { getReplacementCriteriaStatus(context, it).isESimCompatible }
        ?: false
}

fun isEuiccEnabled(context: Context) : Boolean {
    // Below Android 11 (API 30) this always returns false. From there on, it returns false when
    // the EuiccManager service is missing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val mgr = context.getSystemService(Context.EUICC_SERVICE) as EuiccManager?
        return mgr?.isEnabled ?: false
    }
    return false
}
