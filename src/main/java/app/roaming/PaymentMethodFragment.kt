package app.roaming

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.di.KoinViewModelResolver
import app.koin.KoinScopes
import app.resources2.ResourceIdsPrimary
import app.result.AlertDialogResult
import app.ui.binding.FragmentPaymentMethodBinding
import java.io.Serializable
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse

open class PaymentMethodFragment :
	BaseViewModelFragment<FragmentPaymentMethodBinding, RoamingViewModel>(),
	RoamingNavigator,
	Serializable {

	val viewModel: RoamingViewModel by lazy(LazyThreadSafetyMode.NONE) {
		KoinViewModelResolver.resolveViewModel(
			RoamingViewModel::class,
			viewModelStore,
			extras = defaultViewModelCreationExtras,
			qualifier = null,
			scope = KoinScopes.getKoinScope(this),
			parameters = null
		)
	}

	private var serializedArg = ""

	companion object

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

	/**
	 * Does nothing when no host activity is attached, so a late callback after detach neither
	 * writes a result nor navigates.
	 */
	private fun popWithResult(result: Boolean) {
		if (hostActivity() != null) {
			// Stores the result on the previous back stack entry under "serializable", pairing the
			// tag received in arguments with true or false so the caller can tell which request
			// this answers.
			findNavController().t()?.savedStateHandle?.h(
				"serializable",
				AlertDialogResult(serializedArg, result)
			)
			navigateBack()
		}
	}

	/**
	 * Opens the payment page and then pops this screen, so returning from the page skips this
	 * fragment.
	 */
	override fun onPaymentMethod(maxisPaymentMethodResponse: MaxisPaymentMethodResponse) {
		findNavController().navigate(
			Directions.actionGlobalPdfFragment(maxisPaymentMethodResponse.url)
		)
		navigateBack()
	}

	/**
	 * Cancelling the dialog is treated as a dismiss and reports false to the caller.
	 */
	override fun onCancel(dialog: DialogInterface) {
		onDismissRequested()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.navigator = this

		// The "serializable" argument must be a String; any other type throws here. Without
		// arguments the tag stays empty.
		arguments?.let {
			serializedArg = it.getSerializable("serializable") as String
		}
	}
}
