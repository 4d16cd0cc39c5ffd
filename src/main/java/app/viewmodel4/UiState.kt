/*
 * Keeps the state of one verification session in a ViewModel: observable MutableLiveData for
 * progress flags, captured bitmaps and text fields, and plain fields for values nobody observes.
 * Screens write through the setters and the indexed helpers and observe the public LiveData; the
 * four scan pages are private and reached only by index 0 to 3. Each write uses the LiveData value
 * setter, so callers must be on the main thread. detectDocType reads whatever setDocType last
 * stored.
 */
package app.viewmodel4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale

/**
 * UI State Holder
 */
class UiState : ViewModel() {
    // Loading State
    val processing = MutableLiveData(false)
    /**
     * Starts false; isNotReady reports its inverse.
     */
    val ready = MutableLiveData(false)

    // Images
    val photo = MutableLiveData<android.graphics.Bitmap?>(null)
    val thumbnail = MutableLiveData<android.graphics.Bitmap?>(null)
    /**
     * These pages are read and written only through getScanPage, setScanPage and hasScanBitmaps.
     */
    private val scanPage0 = MutableLiveData<android.graphics.Bitmap?>(null)
    private val scanPage1 = MutableLiveData<android.graphics.Bitmap?>(null)
    private val scanPage2 = MutableLiveData<android.graphics.Bitmap?>(null)
    private val scanPage3 = MutableLiveData<android.graphics.Bitmap?>(null)

    // Text Data
    val checkId = MutableLiveData<String>()
    val docType = MutableLiveData<String>()
    val documentId = MutableLiveData<String>()
    /**
     * Starts as "en"; getLanguage also falls back to "en" if the value is ever null.
     */
    private val language = MutableLiveData("en")
    val fullName = MutableLiveData<String>()
    val idNo = MutableLiveData<String>()
    val channel = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>(null)

    // The faces the puzzle liveliness captured: looking straight (cfi), left (mfi) and right (rfi)
    val cfi = MutableLiveData<android.graphics.Bitmap?>(null)
    val mfi = MutableLiveData<android.graphics.Bitmap?>(null)
    val rfi = MutableLiveData<android.graphics.Bitmap?>(null)

    // Set once the document scan has started
    val scanStarted = MutableLiveData(false)

    // Non-LiveData (non-observable helpers)
    private var yesNoFlag: Boolean? = null
    /**
     * Written only together with checkId in setCheckId, and not observable.
     */
    private var verified = false
    // Whether the session was opened for a MyDigital ID user
    private var myDigitalId = false
    val isDigitalIdFlow: Boolean get() = myDigitalId

    fun detectDocType(): Int {
        val docTypeValue = docType.value
        // The !! throws NullPointerException if LocaleUtils returns no locale.
        val currentLocale = LocaleUtils.current()!!

        // Both docType and the locale must match; English and Malay match on language alone, and a
        // null docType falls through to MYKAD_EN.
        val matchLocale = if (currentLocale.language == "en" || currentLocale.language == "ms") Locale(currentLocale.language) else currentLocale
        // Matching a Pair compares both parts with equals. For example, "Passport" with en_GB
        // becomes Locale("en"), equal to Locale.ENGLISH, and gives PASSPORT_EN, while "Passport"
        // with zh_TW matches no branch and gives MYKAD_EN.
        return when (docTypeValue to matchLocale) {
            ("Passport" to Locale.ENGLISH) -> DocTypeIds.PASSPORT_EN
            ("Passport" to Locale.SIMPLIFIED_CHINESE) -> DocTypeIds.PASSPORT_ZH
            ("Passport" to Locale("ms")) -> DocTypeIds.PASSPORT_MS
            ("MyKad" to Locale.ENGLISH) -> DocTypeIds.MYKAD_EN
            ("MyKad" to Locale.SIMPLIFIED_CHINESE) -> DocTypeIds.MYKAD_ZH
            ("MyKad" to Locale("ms")) -> DocTypeIds.MYKAD_MS
            else -> DocTypeIds.MYKAD_EN // Default or fallback
        }
    }

    /**
     * True as soon as any one of the four pages holds a bitmap.
     */
    fun hasScanBitmaps(): Boolean {
        return scanPage0.value != null || scanPage1.value != null ||
                scanPage2.value != null || scanPage3.value != null
    }

    fun setDocumentId(id: String) {
        documentId.value = id
    }

    fun setDocType(doc: String) {
        docType.value = doc
    }

    fun setPhoto(bitmap: android.graphics.Bitmap?) {
        photo.value = bitmap
    }

    fun setFullName(name: String) {
        fullName.value = name
    }

    fun setIdNo(id: String) {
        idNo.value = id
    }

    fun setChannelId(id: String) {
        channel.value = id
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    fun setMyDigitalId(value: Boolean) {
        myDigitalId = value
    }

    fun setYesNoFlag(flag: Boolean?) {
        yesNoFlag = flag
    }

    fun setLanguage(language: String) {
        this.language.value = language
    }

    /**
     * Both values are stored together, so verified always describes the current checkId.
     */
    fun setCheckId(id: String, verified: Boolean) {
        this.checkId.value = id
        this.verified = verified
    }

    fun getYesNoText(): String {
        return yesNoFlag.toYesNoText()
    }


    fun getLanguage(): String = language.value ?: "en"

    fun isVerified(): Boolean = verified

    /**
     * A null ready value would also give false here.
     */
    fun isNotReady(): Boolean = ready.value == false

    fun startProcessing() {
        processing.value = true
    }


    fun stopProcessing() {
        processing.value = false
    }

    // Scan pages for index 0-3
    fun getScanPage(index: Int): MutableLiveData<android.graphics.Bitmap?> {
        // An out-of-range index returns a new, detached LiveData on every call, so observers of it
        // never fire and writes to it are lost.
        return when (index) {
            0 -> scanPage0
            1 -> scanPage1
            2 -> scanPage2
            3 -> scanPage3
            else -> MutableLiveData(null)
        }
    }
    /** Stores a puzzle capture: 0 straight, 1 left, 2 right; other indexes are ignored. */
    fun updateImage(index: Int, bitmap: android.graphics.Bitmap?) {
        when (index) {
            0 -> cfi.value = bitmap
            1 -> mfi.value = bitmap
            2 -> rfi.value = bitmap
        }
    }

    fun setScanPage(index: Int, bitmap: android.graphics.Bitmap?) {
        // Indexes outside 0 to 3 are ignored.
        when (index) {
            0 -> scanPage0.value = bitmap
            1 -> scanPage1.value = bitmap
            2 -> scanPage2.value = bitmap
            3 -> scanPage3.value = bitmap
        }
    }

    // Functions to show Yes/No as strings
    companion object {
        /**
         * Declared on Boolean? so that a missing flag still maps to text.
         */
        fun Boolean?.toYesNoText(): String {
            return when (this) {
                true -> "yes"
                false -> "no"
                null -> "n/a"
            }
        }
        /**
         * Only 1, true, 0 and false are recognized after trimming and lowercasing: " TRUE " gives
         * true, while "yes" or null gives null.
         */
        fun parseBoolean(value: String?): Boolean? {
            return when (value?.trim()?.lowercase(Locale.US)) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }
        }
    }
}
