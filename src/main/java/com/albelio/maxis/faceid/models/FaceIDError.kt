/*
 * Lists error cases. Each case bundles a normal icon id and an Hra icon id, title and message
 * string ids, whether to show the video guide, whether a retry is allowed, and how many steps to
 * go back. An entry is written to a Parcel as its ordinal alone. The companion's lookups turn a
 * code string into an entry for one context and return null when that context has no mapping.
 */
package com.albelio.maxis.faceid.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import resources.IconIds
import app.StringIds
@Keep
enum class FaceIDError(val icon: Int, val iconHra: Int, val errorTitle: Int, val errorMessage: Int, val showVideoGuide: Boolean, val canRetry: Boolean, val goBackSteps: Int): Parcelable {
    SessionExpired(IconIds.genericError, IconIds.genericErrorHra, StringIds.sessionExpiredTitle, StringIds.sessionExpiredMessage, false, false, 1),
    UnderAge(IconIds.genericError, IconIds.genericErrorHra, StringIds.underAgeTitle, StringIds.genericErrorMessage, false, false, 2),
    Visa(IconIds.genericError, IconIds.genericErrorHra, StringIds.visaTitle, StringIds.genericErrorMessage, false, false, 2),
    MyPoca(IconIds.genericError, IconIds.genericErrorHra, StringIds.myPocaTitle, StringIds.genericErrorMessage, false, false, 2),
    BlackAndWhite(IconIds.genericError, IconIds.genericErrorHra, StringIds.blackAndWhiteTitle, StringIds.genericErrorMessage, false, false, 2),
    InvalidDocType(IconIds.genericError, IconIds.genericErrorHra, StringIds.idValidationTitle, StringIds.invalidDocTypeMessage, true, true, 2),
    IDVerification(IconIds.genericError, IconIds.genericErrorHra, StringIds.idVerificationTitle, StringIds.genericErrorMessage, false, false, 2),
    IDValidation(IconIds.documentError, IconIds.documentErrorHra, StringIds.idValidationTitle, StringIds.idValidationMessage, false, true, 2),
    PassportValidation(IconIds.documentError, IconIds.documentErrorHra, StringIds.passportValidationTitle, StringIds.passportValidationMessage, true, true, 2),
    MalaysiaPassport(IconIds.documentError, IconIds.documentErrorHra, StringIds.passportValidationTitle, StringIds.malaysiaPassportMessage, true, false, 2),
    Upload(IconIds.uploadError, IconIds.documentErrorHra, StringIds.uploadTitle, StringIds.uploadMessage, true, true, 2),
    FaceVerification(IconIds.genericError, IconIds.genericErrorHra, StringIds.faceVerificationTitle, StringIds.genericErrorMessage, false, false, 1),
    FaceVerificationGeneric(IconIds.genericError, IconIds.genericErrorHra, StringIds.faceVerificationTitle, StringIds.genericErrorMessage, false, true, 1),
    MaxTries(IconIds.genericError, IconIds.genericErrorHra, StringIds.maxTriesTitle, StringIds.genericErrorMessage, false, false, 1),
    ServiceAvailability(IconIds.genericError, IconIds.genericErrorHra, StringIds.serviceAvailabilityTitle, StringIds.genericErrorMessage, false, false, 1),
    FaceDetection(IconIds.faceDetection, IconIds.faceDetectionHra, StringIds.faceDetectionTitle, StringIds.faceDetectionMessage, true, true, 1),
    FaceMask(IconIds.faceMask, IconIds.faceMaskHra, StringIds.faceMaskTitle, StringIds.faceMaskMessage, true, true, 1),
    MultiFaces(IconIds.multiFaces, IconIds.multiFacesHra, StringIds.multiFacesTitle, StringIds.multiFacesMessage, true, true, 1),
    DeviceDetected(IconIds.deviceDetected, IconIds.deviceDetectedHra, StringIds.deviceDetectedTitle, StringIds.deviceDetectedMessage, true, true, 1),
    /**
     * Has exactly the same values as IDValidation. It and GenericPassportValidation differ from
     * their counterparts only by identity; fromGenericIdCode returns them, while fromIdCode
     * returns the others.
     */
    GenericIDValidation(IconIds.documentError, IconIds.documentErrorHra, StringIds.idValidationTitle, StringIds.idValidationMessage, false, true, 2),
    GenericPassportValidation(IconIds.documentError, IconIds.documentErrorHra, StringIds.passportValidationTitle, StringIds.passportValidationMessage, true, true, 2);

    override fun describeContents(): Int = 0

    /**
     * Only the ordinal is written, so the int depends on declaration order; inserting or
     * reordering constants changes which entry a given int names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is where
     * Parcelable unmarshalling looks for the creator.
     */
    companion object CREATOR: Parcelable.Creator<FaceIDError> {
        /**
         * Indexes values() with the stored ordinal; an int outside 0 until the entry count throws
         * ArrayIndexOutOfBoundsException.
         */
        override fun createFromParcel(source: Parcel): FaceIDError = values()[source.readInt()]

        override fun newArray(size: Int): Array<FaceIDError?> = arrayOfNulls(size)

        /**
         * "901" and "902" both mean SessionExpired and "905" means ServiceAvailability; any other
         * code yields null.
         */
        fun fromSessionCode(code: String): FaceIDError? {
            return when(code) {
                "901" -> SessionExpired
                "902" -> SessionExpired
                "905" -> ServiceAvailability
                else -> null
            }
        }

        /**
         * Unlisted codes fall back to FaceDetection only when allowDetection is true, but "919"
         * returns null either way. For example, "950" gives FaceDetection with true and null with
         * false.
         */
        fun fromFaceCode(code: String, allowDetection: Boolean): FaceIDError? {
            return when(code) {
                "Something went wrong" -> ServiceAvailability
                "902" -> MaxTries
                "903" -> DeviceDetected
                "904" -> MultiFaces
                "905" -> FaceMask
                "916" -> FaceVerification
                "919" -> null
                "923" -> FaceVerification
                else -> if(allowDetection) FaceDetection else null
            }
        }

        /**
         * docType is compared exactly with "MyKad", and any other value, including another letter
         * case, picks the passport variant. So "900" with "MyKad" gives GenericIDValidation, and
         * with "mykad" gives GenericPassportValidation.
         */
        fun fromGenericIdCode(code: String, docType: String): FaceIDError? {
            return when(code) {
                "Something went wrong" -> ServiceAvailability
                "900" -> if(docType == "MyKad") GenericIDValidation else GenericPassportValidation
                "902" -> if(docType == "MyKad") GenericIDValidation else GenericPassportValidation
                "910" -> if(docType == "MyKad") GenericIDValidation else GenericPassportValidation
                "911" -> if(docType == "MyKad") GenericIDValidation else GenericPassportValidation
                "925" -> Upload
                else -> null
            }
        }

        /**
         * A code's meaning depends on the lookup: "905" is InvalidDocType here, FaceMask in
         * fromFaceCode and ServiceAvailability in fromSessionCode.
         */
        fun fromErrorCode(code: String): FaceIDError? {
            return when(code) {
                "903" -> MaxTries
                "Something went wrong" -> ServiceAvailability
                "928" -> MalaysiaPassport
                "924" -> IDVerification
                "920" -> MyPoca
                "921" -> Visa
                "918" -> UnderAge
                "905" -> InvalidDocType
                else -> null
            }
        }

        /**
         * "926" maps to BlackAndWhite whatever the docType; "927" and "932" give IDValidation for
         * exactly "MyKad" and PassportValidation otherwise.
         */
        fun fromIdCode(code:String, docType: String): FaceIDError? {
            return when(code) {
                "Something went wrong" -> ServiceAvailability
                "926" -> BlackAndWhite
                "927" -> if (docType == "MyKad") IDValidation else PassportValidation
                "932" -> if (docType == "MyKad") IDValidation else PassportValidation
                else -> null
            }
        }

        /**
         * Only the literal text "Something went wrong" maps to an entry; every other code gives
         * null.
         */
        fun fromServiceCode(code: String, docType:String): FaceIDError? {
            return when(code) {
                "Something went wrong" -> ServiceAvailability
                else -> null
            }
        }
    }
}
