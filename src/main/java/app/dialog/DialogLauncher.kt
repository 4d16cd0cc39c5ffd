/*
 * Shows app dialogs as fragments and passes their answers back to a DialogListener. Each show
 * method packs a model, or a bare value, into a Bundle, nearly always under the key
 * "serializable". showFragment then adds the dialog to the child fragment manager of the
 * listener's fragment, under the given tag. observeResult must run first, from the host's onStart:
 * it sets the started flag that showFragment checks, and it watches the previous back stack
 * entry's saved state under the same key. dispatchResult routes each result to onDialogPositive or
 * onDialogNegative with the dialog's tag, but only while the fragment's view is resumed.
 */
package app.dialog

import app.dialog.AlertDialogResult
import ui.internetclaimed.OptionPromptDialogFragment
import thankyou.dialog.ThankYouDialogFragment
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.addon.PassPurchaseSuccessDialog
import app.alertdialog.AlertDialogData
import app.alertdialog.AlertDialogFragment
import app.promptdialog.PromptDialogFragment2
import app.resources2.ResourceIdsPrimary2
import app.roaming.PaymentMethodFragment
import app.welrofen.AcceptOfferDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import welvizo.prompt.WelviZoPromptDialog
import welvizo.prompt.WelviZoPromptFragment
import esim.alert.ESimAlertDialogFragment
import dalrivan.DalriVanDialogFragment
import listprompt.ListPromptFragment
import my.com.selmezo.hotlink.model.DalriVanModel
import my.com.selmezo.hotlink.model.ESimAlertDialogModel
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.PassPurchaseSuccessModel
import my.com.selmezo.hotlink.model.WelroFenOfferModel
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.modelbau.ListPromptDialog
import my.com.selmezo.hotlink.modelbau.PromptDialog
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.ui.dialog.prompt.PromptDialogFragment
import pretopost.PostpaidPlanPromptDialog
import pretopost.PostpaidPlanPromptFragment
import replacelocation.ReplaceLocationDialog
import topupsuccess.TopUpSuccessDialog

/**
 * The listener supplies the host fragment, which can be null, and receives every positive or
 * negative answer.
 */
class DialogLauncher(private val dialogFragmentListener: DialogListener) {

    /**
     * Set by observeResult and never reset. It only decides whether showFragment reports a missing
     * start, not whether a dialog is shown.
     */
    private var started = false

    /**
     * Recorded as a non-fatal report, never thrown, when a dialog is shown before observeResult
     * has run.
     */
    class NotStartedException(message: String) : Exception(message)

    /**
     * Arguments are set before the transaction so the dialog finds its model when it is created. A
     * null host fragment ends the chain, and nothing is shown. An IllegalStateException from
     * commit, as when state has already been saved, is swallowed, so that dialog is lost.
     */
    private fun showFragment(fragment: Fragment, extras: Bundle, tag: String) {
        fragment.arguments = extras

        /**
         * A missing start is only reported; the dialog is still shown below.
         */
        if (!started) {
            FirebaseCrashlytics.getInstance().recordException(
                    NotStartedException("$dialogFragmentListener did not call onStart in its Fragment.onStart " +
                            "before calling showFragment"))
        }

        // Showing the fragment can fail with an IllegalStateException, which is ignored.
        try {
            dialogFragmentListener.getFragment()
                    ?.childFragmentManager
                    ?.beginTransaction()
                    ?.add(fragment, tag)
                    ?.commit()
            
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Uses the same PromptDialog model as showPrompt, but shows it in ReplaceLocationDialog.
     */
    fun showConfirmDialog(title: String, message: String, negative: String, positive: String, dialogTag: String) {
        val promptDialog = PromptDialog(title, message, negative, positive, dialogTag)
        showFragment(ReplaceLocationDialog(), Bundle().apply { putSerializable("serializable", promptDialog) }, dialogTag)
    }

    fun showPrompt(title: String, message: String, negative: String, positive: String, dialogTag: String) {
        val promptDialog = PromptDialog(title, message, negative, positive, dialogTag)
        showFragment(PromptDialogFragment(), Bundle().apply { putSerializable("serializable", promptDialog) }, dialogTag)
    }

    /**
     * The list travels inside the ListPromptDialog, and an ArrayList can be serialized along with
     * it.
     */
    fun showListPrompt(title: String, list: ArrayList<String>, negative: String, positive: String, dialogTag: String) {
        val listPromptDialog = ListPromptDialog(title, list, negative, positive, dialogTag)
        showFragment(ListPromptFragment(), Bundle().apply { putSerializable("serializable", listPromptDialog) }, dialogTag)
    }

    /**
     * Like showPrompt, but the model also carries a nullable code and callback URL.
     */
    fun showPromptWithExtra(title: String, message: String, negative: String, positive: String, dialogTag: String, code: Int?, callbackUrl: String?) {
        val promptDialog = PromptDialog(title, message, negative, positive, dialogTag, code, callbackUrl)
        showFragment(PromptDialogFragment(), Bundle().apply { putSerializable("serializable", promptDialog) }, dialogTag)
    }
    fun showPromptDialog(title: String, message: String, negative: String, positive: String, dialogTag: String) {
        val promptDialog = PromptDialog(title, message, negative, positive, dialogTag)
        showFragment(PromptDialogFragment2(), Bundle().apply { putSerializable("serializable", promptDialog) }, dialogTag)
    }

    /**
     * There is no model here: the tag string itself is the serialized argument, and it is also the
     * fragment tag.
     */
    fun showEmptyDialog(dialogTag: String) {
        showFragment(PaymentMethodFragment(), Bundle().apply { putSerializable("serializable", dialogTag) }, dialogTag)
    }

    fun showDalriVan(dalriVanModel: DalriVanModel, dialogTag: String) {
        showFragment(DalriVanDialogFragment(), Bundle().apply { putSerializable("serializable", dalriVanModel) }, dialogTag)
    }

    fun showThankYou(thankYouModel: ThankYouModel, dialogTag: String) {
        showFragment(ThankYouDialogFragment(), Bundle().apply { putSerializable("serializable", thankYouModel) }, dialogTag)
    }

    /**
     * A purchase's thank-you: its call to action (with the deeplink it opens, if any) and a
     * secondary label, under the given icon.
     */
    fun showPurchaseSuccess(title: String, message: String, cta: String, secondary: String, dialogTag: String, iconResource: Int, ctaDeeplink: String?) {
        // A null ctaDeeplink becomes an empty string through orEmpty, and the sixth model field is
        // always empty. The dialog tag is both stored in the model and used as the fragment tag.
        showThankYou(ThankYouModel(title, message, cta, ctaDeeplink.orEmpty(), secondary, "", iconResource, dialogTag), dialogTag)
    }

    /**
     * Passes a plain boolean under "show_view_cards" rather than a serialized model, with an empty
     * fragment tag.
     */
    fun showViewCards(show: Boolean) {
        showFragment(TopUpSuccessDialog(), Bundle().apply { putBoolean("show_view_cards", show) }, "")
    }

    fun showESimAlert(eSimDialogModel: ESimAlertDialogModel, dialogTag: String) {
        showFragment(ESimAlertDialogFragment(), Bundle().apply { putSerializable("serializable", eSimDialogModel) }, dialogTag)
    }

    fun showWelroFenOffer(welroFenOfferModel: WelroFenOfferModel, dialogTag: String) {
        showFragment(AcceptOfferDialog(), Bundle().apply { putSerializable("serializable", welroFenOfferModel) }, dialogTag)
    }

    /**
     * A result delivered while the view is started but not yet resumed is dropped. LiveData does
     * not hand the same value over again on resume. At the only call shown, launcher is this
     * launcher.
     */
    private fun dispatchResult(fragment: Fragment, launcher: DialogLauncher, result: AlertDialogResult) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // isPositive picks the callback, and the tag tells the listener which dialog answered.
            if (result.isPositive) {
                launcher.dialogFragmentListener.onDialogPositive(result.dialogTag)
            } else {
                launcher.dialogFragmentListener.onDialogNegative(result.dialogTag)
            }
        }
    }

    fun observeResult() {
        // The flag is set first, so even an early return below counts as started for showFragment.
        started = true

        // The dialogs hand their result to the previous back stack entry, so that is the one
        // watched; without a fragment or such an entry, nothing is observed.
        val fragment = dialogFragmentListener.getFragment() ?: return
        // findNavController throws IllegalStateException if the fragment is not inside a NavHost.
        // The key must match the one under which the dialogs store their AlertDialogResult.
        val liveData: LiveData<AlertDialogResult> = fragment.findNavController()
                .previousBackStackEntry?.savedStateHandle?.getLiveData<AlertDialogResult>("serializable") ?: return

        // Repeated calls from each onStart would otherwise stack observers and dispatch each
        // result more than once. The observer is tied to the view lifecycle and is removed when
        // the view is destroyed, so a later call adds a fresh one.
        if (!liveData.hasObservers()) {
            liveData.observe(fragment.viewLifecycleOwner) { result ->
                dispatchResult(fragment, this, result)
            }
        }
    }

    fun showWelviZo(message: String,
                        isBalanceSufficient: Boolean,
                        inGracePeriod: Boolean,
                        dialogTag: String,
                        currentPlanTitle: String,
                        ratePlanId: Int?,
                        selectedWelviZoItem: GetRatePlanDetails.RatePlan) {

        // All arguments, including the selected plan, travel in one WelviZoPromptDialog, so the
        // plan object must be serializable as well.
        val digitalDialog = WelviZoPromptDialog(message, isBalanceSufficient, inGracePeriod, dialogTag,
                currentPlanTitle, ratePlanId, selectedWelviZoItem)
        showFragment(WelviZoPromptFragment(),Bundle().apply { putSerializable("serializable", digitalDialog) },
        dialogTag)
    }

    fun showPassPurchaseSuccess(passPurchaseSuccessModel: PassPurchaseSuccessModel, dialogTag: String) {
        showFragment(PassPurchaseSuccessDialog(), Bundle().apply { putSerializable("serializable", passPurchaseSuccessModel) }, dialogTag)
    }

    fun showPlanChange(title: String, message: String, showView: Boolean, dialogTag: String, isPostpaid: Boolean, selectedReplacedPlan: GetRatePlanDetails.RatePlan?, postpaidPlanTitle: String) {
        // The model takes isPostpaid before dialogTag, unlike this method's parameter order.
        val planChangeDialog = PostpaidPlanPromptDialog(title, message, showView, isPostpaid, dialogTag, selectedReplacedPlan, postpaidPlanTitle)
        showFragment(PostpaidPlanPromptFragment(), Bundle().apply { putSerializable("serializable", planChangeDialog) }, dialogTag)
    }

    fun showInfoDialog(title: String, message: String, dialogTag: String) {
        // The negative label is empty here; only title and message are supplied.
        showFragment(AlertDialogFragment(), Bundle().apply { putSerializable("serializable", AlertDialogData(title = title, message = message, negative = "", dialogTag = dialogTag)) }, dialogTag)
    }

    /**
     * The title and the button label come from string resources through the given context; only
     * the message comes from the violation.
     */
    fun showApiViolation(context: Context, apiViolation: ApiViolation, dialogTag: String) {
        showMessageDialog(context.getString(ResourceIdsPrimary2.title_error), apiViolation.message, context.getString(ResourceIdsPrimary2.button_ok), dialogTag)
    }

    fun showMessageDialog(title: String, message: String, negative: String, dialogTag: String) {
        // Named arguments put each value in its AlertDialogData field, whatever the declared
        // order.
        val data = AlertDialogData(title = title, message = message, dialogTag = dialogTag, negative = negative)
        showFragment(AlertDialogFragment(), Bundle().apply { putSerializable("serializable", data) }, dialogTag)
    }

    fun showOptionPrompt(title: String, message: String, negative: String, positive: String, dialogTag: String, code: Int?, callbackUrl: String?) {
        val promptDialog = PromptDialog(title, message, negative, positive, dialogTag, code, callbackUrl)
        showFragment(OptionPromptDialogFragment(), Bundle().apply { putSerializable("serializable", promptDialog) }, dialogTag)
    }

    fun showNoticeDialog(title: String, message: String, negative: String, dialogTag: String) {
        // Builds the same AlertDialogData as showMessageDialog and shows it in the same fragment.
        showFragment(AlertDialogFragment(), Bundle().apply { putSerializable("serializable", AlertDialogData(title = title, message = message, negative = negative, dialogTag = dialogTag)) }, dialogTag)
    }

}
