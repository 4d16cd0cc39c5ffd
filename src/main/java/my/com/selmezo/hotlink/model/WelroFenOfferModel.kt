/*
 * Bundles an offer's system, category, type, text, amount, identifiers, rate plan, device and
 * commitment values and a dialog tag into one object marked Serializable. Every field is read-only
 * and is set once by the single constructor. The class is open but not a data class, so two
 * instances compare by identity.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class WelroFenOfferModel : Serializable {
    val targetSys: String
    val offerCategory: String
    val offerType: String
    val title: String
    val details: String
    val amount: Int
    val coID: String
    val tnc: String
    /**
     * This is the only nullable field. When it is non-null, serializing the whole object also
     * requires this instance to be Serializable, or Java serialization throws
     * NotSerializableException.
     */
    val postpaidAccountDetail: PostpaidAccountDetail?
    val ratePlanId: String
    val ratePlanName: String
    val dvcArticleID: String
    val monthlyCommitment: String
    val dvcContractSelected: String
    val dialogTag: String

    /**
     * Thirteen of the fifteen positional parameters are String, so swapping two of them at a call
     * site still compiles. Each argument is stored unchanged in the val of the same name.
     */
    constructor(targetSys: String,
                offerCategory: String,
                offerType: String,
                title: String,
                details: String,
                amount: Int,
                coID: String,
                tnc: String,
                postpaidAccountDetail: PostpaidAccountDetail?,
                ratePlanId: String,
                ratePlanName: String,
                dvcArticleID: String,
                monthlyCommitment: String,
                dvcContractSelected: String,
                dialogTag: String){
        this.targetSys = targetSys
        this.offerCategory = offerCategory
        this.offerType = offerType
        this.title = title
        this.details = details
        this.amount = amount
        this.coID = coID
        this.tnc = tnc
        this.postpaidAccountDetail = postpaidAccountDetail
        this.ratePlanId = ratePlanId
        this.ratePlanName = ratePlanName
        this.dvcArticleID = dvcArticleID
        this.monthlyCommitment = monthlyCommitment
        this.dvcContractSelected = dvcContractSelected
        this.dialogTag = dialogTag
    }

}
