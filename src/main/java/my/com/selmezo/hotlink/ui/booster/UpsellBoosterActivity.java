/*
 * A dialog-style screen that lists booster items in a vertical RecyclerView and passes each tap to
 * UpsellBoosterPresenter. The presenter answers through the view callbacks: it opens the thank-you
 * screen, shows errors or messages, or asks for a top-up. Most of these outcomes finish this
 * activity, so the screen does not stay on the back stack once a purchase or redirect happens.
 */
package my.com.selmezo.hotlink.ui.booster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import my.com.selmezo.hotlink.base.BaseMvpDialogActivity;
import my.com.selmezo.hotlink.databinding.ActivityUpsellBoosterBinding;
import my.com.selmezo.hotlink.model.HotlinkErrorModel;
import my.com.selmezo.hotlink.model.Item;
import my.com.selmezo.hotlink.model.ThankYouModel;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.screens.common.thankyou.ThankYouActivity;
import my.com.selmezo.hotlink.ui.booster.adapter.BoosterAdapter;
import my.com.selmezo.hotlink.ui.booster.adapter.ItemClickListener;
import my.com.selmezo.hotlink.ui.selfcare.balance.TopUpPickerActivity;
import my.com.selmezo.hotlink.utils.ActivityCallback;
import my.com.selmezo.hotlink.utils.DeeplinkRouter;

public class UpsellBoosterActivity extends BaseMvpDialogActivity<ActivityUpsellBoosterBinding, UpsellBoosterPresenter>
		implements UpsellBoosterView, ActivityCallback {

	/**
	 * finish() runs right after the dialog is requested and does not wait for it to be dismissed.
	 */
	private void showNoClaimsDialog() {
		DialogHelper.showInfoDialog(this, "No Unlimited Booster Claims Available");
		finish();
	}

	@Override
	public void onDialogDismissed(String s) {
		finish();
	}

	@Override
	public void showMessage(String message) {
		super.showMessageDialog(this, "dialogTag", message);
	}

	@Override
	public void initViews() {
		setupToolbar(getBinding().toolbar);
		setNavigationIcon(getToolbar(), R.drawable.icon_close_rounded);
		setTitle("");
		// Orientation 1 is LinearLayoutManager.VERTICAL; false means the list is not drawn in
		// reverse.
		getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
		// The adapter gets this activity as its listener, so item taps arrive in onItemClicked.
		BoosterAdapter adapter = new BoosterAdapter(getBinding(), this);
		getBinding().recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean handleBackNavigation()
	{
		onBackPressed();
		return super.handleBackNavigation();
	}

	@Override
	public void onTopUpRequested(String s) {
		openTopUpPicker();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate inflates the layout. injectDependencies is
		// empty here, so the call only keeps the order that subclasses or the base class expect.
		setTheme(R.style.NoActionBarStyle);
		injectDependencies();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void openThankYouScreen(ThankYouModel thankYouModel) {
		Bundle bundle = new Bundle();
		// The key string is the only link to the thank-you screen, so both sides must use exactly
		// this text.
		bundle.putSerializable("THANK YOU OBJECT", thankYouModel);
		startActivity(DeeplinkRouter.buildIntent(this, ThankYouActivity.class.getName(), bundle));
		// Finishing after the start means pressing back on the thank-you screen does not return
		// here.
		finish();
	}

	@Override
	public void showError(HotlinkErrorModel hotlinkErrorModel, boolean finishOnDismiss)
	{
		// When the flag is true, the retry dialog's callback shows the no-claims dialog and closes
		// the screen. When it is false, a plain error dialog is shown and the screen stays open.
		if ( finishOnDismiss ) {
			showRetryErrorDialog(this, "dialogTag", hotlinkErrorModel, () -> showNoClaimsDialog());
		} else {
			showErrorDialog(this, "dialogTag", hotlinkErrorModel);
		}
	}

	public void openTopUpPicker() {
		// finish() only schedules the activity to close, so the startActivity call below still
		// runs from this activity.
		finish();
		Intent intent = new Intent(getContext(), TopUpPickerActivity.class);
		startActivity(intent);
	}

	@Override
	protected void attachPresenter(UpsellBoosterPresenter presenter)
	{
		presenter.attachView(this);
	}

	@Override
	public void injectDependencies()
	{

	}

	@Override
	public FragmentActivity getHostActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public String getScreenName()
	{
		// The same text is used as the page title, while initViews clears the toolbar title with
		// setTitle("").
		return "Unlimited Booster";
	}

	@Override
	public void onRetry()
	{
		// Retrying reloads through the base class rather than repeating the last item click.
		reloadData();
	}

	@Override
	public void onItemClicked(Item item, ItemClickListener itemClickListener) {
		// Clicks on the list are turned off before the presenter handles the item. Nothing in this
		// class turns them back on.
		getBinding().recyclerView.setClickable(false);
		getPresenter().handleItemClick(item, itemClickListener);
	}

	@Override
	public String getPageTitle() {
		return "Unlimited Booster";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_upsell_booster;
	}
}
