/*
 * Acts as the RoamingNavigator for a Koin-resolved RoamingViewModel and closes itself when roaming
 * is handled. On view creation it registers itself with the view model and reads a string
 * argument. Dismissal and cancellation write an AlertDialogResult carrying that string and false
 * to the previous back-stack entry, and a successful roaming switch writes true. A payment method
 * response instead opens the PDF screen with the response URL and closes without writing a result.
 */
package app.roaming

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.resources2.ResourceIdsPrimary
import app.dialog.AlertDialogResult
import app.ui.binding.LayoutTurnOnInternationalRoamingBinding
import java.io.Serializable
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

open class PaymentMethodFragment :
	BaseViewModelFragment<LayoutTurnOnInternationalRoamingBinding, RoamingViewModel>(),
	RoamingNavigator,
	Serializable {

	@OptIn(KoinInternalApi::class)
	val viewModel: RoamingViewModel by lazy(LazyThreadSafetyMode.NONE) {
		resolveViewModel(
			RoamingViewModel::class,
			viewModelStore,
			extras = defaultViewModelCreationExtras,
			qualifier = null,
			scope = getKoinScope(),
			parameters = null
		)
	}

	/**
	 * Stays empty when there is no arguments bundle, and is then sent as-is in the result.
	 */
	private var serializedArg = ""

	companion object {}

	override fun getLayoutId(): Int {
		return ResourceIdsPrimary.paymentMethodLayout
	}

	override fun provideViewModel(): RoamingViewModel {
		return viewModel
	}

	override fun getFragment(): PaymentMethodFragment {
		return this
	}

	override fun onDialogPositive(dialogTag: String) {}

	override fun onDialogNegative(dialogTag: String) {}

	override fun onDismissRequested() {
		popWithResult(false)
	}

	override fun onRoamingEnabled() {
		popWithResult(true)
	}

	private fun popWithResult(result: Boolean) {
		// findNavController needs the fragment attached; while detached, no result is written and
		// nothing is dismissed.
		if (activity != null) {
			findNavController().previousBackStackEntry?.savedStateHandle?.set(
				"serializable",
				AlertDialogResult(serializedArg, result)
			)
			dismiss()
		}
	}

	override fun onPaymentMethod(maxisPaymentMethodResponse: MaxisPaymentMethodResponse) {
		findNavController().navigate(
			Directions.actionGlobalPdfFragment(maxisPaymentMethodResponse.url)
		)
		dismiss()
	}

	override fun onCancel(dialog: DialogInterface) {
		onDismissRequested()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.navigator = this

		arguments?.let {
			// The "serializable" argument must be a String; a missing value fails this cast.
			serializedArg = it.getSerializable("serializable") as String
		}
	}
}
