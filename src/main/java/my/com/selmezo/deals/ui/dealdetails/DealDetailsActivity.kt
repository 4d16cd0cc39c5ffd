/*
 * Shows one deal's details and drives its action button from view-model output. onCreate reads the
 * intent extras, pushes some into Koin properties, subscribes render to viewModel.states and
 * trigger to viewModel.effects on the main thread, then merges the startup inputs with button
 * clicks and dispatches them. render rebuilds the list rows and settles the button through an
 * ordered chain of checks; trigger records tracking and reacts to one-off effects. A cash purchase
 * leaves through a deep link started for result, and an OK result comes back through
 * onActivityResult to dispatch the download.
 */
package my.com.selmezo.deals.ui.dealdetails

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import deals.sdk.core.base.ClipboardUtil
import app.util.DateFormatUtils
import deals.sdk.core.base.DialogCallback
import deals.sdk.core.base.DialogHelper
import my.com.selmezo.deals.R
import deals.sdk.core.base.ui.activity.BaseActivity
import my.com.selmezo.deals.base.dialog.MessageDialogFragment
import my.com.selmezo.deals.data.model.DealDetails
import my.com.selmezo.deals.data.model.DownloadedDeal
import my.com.selmezo.deals.ui.deals.confirmation.ConfirmationActivity
import my.com.selmezo.deals.ui.locations.LocationNavigator
import my.com.selmezo.deals.ui.locations.LocationsActivity
import my.com.selmezo.deals.ui.locations.LocationsListener
import my.com.selmezo.deals.ui.locations.LocationItem
import my.com.selmezo.deals.ui.widgets.list.ItemAdapter
import my.com.selmezo.deals.ui.widgets.list.ListItem
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DealDetailsActivity : BaseActivity(), DealDetailsActions, LocationsListener,
    DialogCallback {

    /**
     * Views are looked up lazily, so none may be touched before setContentView in onCreate;
     * requireViewById throws if the id is absent from the layout.
     */
    private val downloadDealBtn: android.widget.TextView by lazy { ActivityCompat.requireViewById(this, R.id.downloadDealBtn) }
    private val progressBarLoading: View by lazy { ActivityCompat.requireViewById(this, R.id.progressBarLoading) }
    private val nestedScrollViewDealDetails: View by lazy { ActivityCompat.requireViewById(this, R.id.nestedScrollViewDealDetails) }
    private val list: androidx.recyclerview.widget.RecyclerView by lazy { ActivityCompat.requireViewById(this, R.id.list) }
    private val dealImageView: android.widget.ImageView by lazy { ActivityCompat.requireViewById(this, R.id.dealImageView) }

    /**
     * Set from the "isDownloadDealMode" extra; when non-null, render shows a view-voucher button
     * and a click dispatches ViewVoucher instead of a purchase.
     */
    private var downloadedDeal: DownloadedDeal? = null
    /**
     * Kept between callPhone and onRequestPermissionsResult so the number can still be dialled
     * once the permission is granted.
     */
    private var phoneUri: Uri? = null
    private var isHistoryDeal = false
    private var dealId = 0
    private var dealRedPoints = 0
    /**
     * Written only by render from a positive cashPrice; read by the click mapping and by tracking,
     * where null is sent as 0.
     */
    var price: Int? = null
        private set
    private var isFullyRedeemed = false
    private var isSoldOut = false
    private var isPersonalizedDeal = false
    private var hotDealImageId = 0
    /**
     * Set once a confirmed purchase starts the download; render checks it last, after the price,
     * points and sold-out checks.
     */
    private var purchaseCompleted = false
    private var uiDisposable: Disposable? = null

    /**
     * Matched in onRequestPermissionsResult to recognise the CALL_PHONE request made by callPhone.
     */
    private val callPermissionRequestCode = 999

    private val viewModel: DealDetailsViewModel by viewModel()
    private val adapter: ItemAdapter by lazy { ItemAdapter() }
    private var trackableLabel = ""
    private val disposables = CompositeDisposable()
    /**
     * Changed in onCreate to "Deals History" or "Deals Downloaded" before any tracking call, so
     * every tracked click carries the mode the screen was opened in.
     */
    private var screenName = "Deals"

    private var msisdn = ""
    private var accountNo = ""

    private fun requestDownloadDeal() {
        //Note: this keeps the button disabled while the deal downloads from the server.
        purchaseCompleted = true
        viewModel.dispatch(DealDetailsInput.DownloadDeal)
    }

    /**
     * Called for every emitted state on the main thread. Each call first resets the button to the
     * state's text and enables it, then later checks override that; the first of downloaded,
     * history or fully redeemed that holds returns early and skips every check after it.
     */
    private fun render(vs: DealDetailsViewState) {

        downloadDealBtn.text = vs.buttonText
        downloadDealBtn.isEnabled = true

        if (vs.isLoading) {
            progressBarLoading.visibility = View.VISIBLE
            nestedScrollViewDealDetails.visibility = View.GONE
            downloadDealBtn.visibility = View.GONE
        } else {
            progressBarLoading.visibility = View.GONE
            nestedScrollViewDealDetails.visibility = View.VISIBLE
            downloadDealBtn.visibility = View.VISIBLE
        }

        // The list rows are rebuilt only when the state carries an image URL; with a blank URL the
        // adapter keeps whatever rows it last had.
        if (vs.imageUrl.isNotBlank()) {
            Picasso.get().load(vs.imageUrl)
                .placeholder(R.drawable.image_loading_placeholder)
                .into(dealImageView)

            val items = mutableListOf<ListItem>()

            // A fresh deal shows the state's validity text. A downloaded deal shows its own end
            // date formatted instead. A history deal opened without a downloaded deal gets no
            // image row at all, since the let below does nothing on null.
            if (downloadedDeal == null && !isHistoryDeal) {
                items.add(
                    DealDetailsImageItem(
                        vs.title,
                        hotDealImageId, vs.validity
                    )
                )
            } else {
                downloadedDeal?.let {
                    val endVal = DateFormatUtils.formatDate(application, it.endDate)
                    items.add(DealDetailsImageItem(vs.title, hotDealImageId, endVal))
                }
            }

            // Locations may be null or empty; either case leaves the location row out.
            if (vs.locations != null && vs.locations.isNotEmpty()) {
                items.add(
                    LocationItem(
                        this,
                        R.drawable.ic_locations,
                        vs.locations,
                        vs.locationsTitle
                    )
                )
            }

            // The terms row is always added, even when the terms text is empty, while phone and
            // website rows need non-empty values.
            items.add(
                DealDetailsTextItem(
                    R.drawable.ic_terms,
                    getString(R.string.deals_details_terms_heading), vs.terms
                )
            )

            if (vs.phone.isNotEmpty()) {
                items.add(
                    DealDetailsLinkItem(
                        this,
                        R.drawable.ic_phone,
                        getString(R.string.deals_details_phone_heading),
                        vs.phone,
                        DealDetailsLinkAction.Phone
                    )
                )
            }

            if (vs.website.isNotEmpty()) {
                items.add(
                    DealDetailsLinkItem(
                        this,
                        R.drawable.ic_website,
                        getString(R.string.deals_details_website_heading),
                        vs.website,
                        DealDetailsLinkAction.Website
                    )
                )
            }

            adapter.setItems(items)
        }

        // isAlertShown keeps the same alert from being shown again when a later state still
        // carries the message; the activity itself receives the dialog callback.
        if (vs.alertMessage.isNotEmpty() && !vs.isAlertShown) {
            DialogHelper.showMessage(
                this,
                vs.alertMessage,
                resources.getString(android.R.string.ok),
                this
            )
        }

        downloadedDeal?.let {
            // content of a downloaded deal, it will be a view voucher button
            setButtonState(true, getString(R.string.deals_details_viewvouchercode_label), android.R.color.white)
            return
        }

        if (isHistoryDeal) {
            setButtonState(true, getString(R.string.deals_details_viewvouchercode_label), android.R.color.white)
            return
        }

        // This returns, so a later cash price or points check cannot re-enable the button
        // over the fully redeemed state.
        if (isFullyRedeemed) {
            setButtonState(false, getString(R.string.deals_details_fully_redeemed), android.R.color.white)
            return
        }

        // The cash price is divided by 100 for display, so a cashPrice of 1250 is formatted as
        // 12.5 in the buy label. Zero or null falls through to the points branch.
        if (vs.cashPrice != null && vs.cashPrice > 0) {
            // only purchase with cash when we have a cashPrice set
            price = vs.cashPrice
            setButtonState(
                true,
                resources.getString(R.string.button_buy_evoucher, vs.cashPrice.toFloat() / 100.0),
                android.R.color.white
            )
        } else if (vs.rewardsPoints != null && vs.rewardsPoints.point != null) {
            // calculate if redemption possible
            // balance: available red points on the user's account
            val balance = vs.rewardsPoints.point.balancePoints
            // pointsCost: the number of points required to redeem this deal
            val pointsCost = vs.pointsCost

            if (pointsCost != null) {
                // A negative cost is never redeemable. Example: balance 300 and cost 500 disables
                // the button with the insufficient-points label; balance 500 and cost 500 enables
                // it with the plural label for 500.
                val redeemable = (pointsCost >= 0 && balance >= pointsCost)
                if (redeemable) {
                    setButtonState(
                        true,
                        resources.getQuantityString(
                            R.plurals.deals_details_redpoints_label,
                            pointsCost,
                            pointsCost
                        ),
                        android.R.color.white
                    )
                } else {
                    setButtonState(
                        false,
                        resources.getString(R.string.deals_details_insufficientredpoints_label),
                        android.R.color.white
                    )
                }
            }
        }

        // Sold out only overrides the button when the state has a cashPrice, even one of zero; a
        // points-only deal keeps its points label.
        if (isSoldOut && vs.cashPrice != null) {
            setButtonState(false, getString(R.string.deals_details_sold_out), android.R.color.white)
        }

        // Note: this runs after the price and points checks above, so a completed
        //       purchase always leaves the button disabled
        if (purchaseCompleted) {
            setButtonState(false, getString(R.string.deals_details_downloaddeal_button), android.R.color.white)
        }
    }

    /**
     * textColor is a colour resource id, resolved through ContextCompat.getColor rather than used
     * as a raw colour.
     */
    private fun setButtonState(isEnabled: Boolean, buttonText: String, textColor: Int) {
        this.downloadDealBtn.text = buttonText
        this.downloadDealBtn.setTextColor(
            ContextCompat.getColor(
                this,
                textColor
            )
        )
        this.downloadDealBtn.isEnabled = isEnabled
    }

    // Hands the purchase over to the confirm-purchase deep link; the result comes back
    // with request code 51
    private fun startPurchase() {
        // Only the "hra" flow code builds the purchase deep link; any other value, including null,
        // shows the unknown-flow message instead.
        when (viewModel.flowCode) {
            "hra" -> {
                //parse into url
                val uri = Uri.parse("dealsapp://deals.example/")
                    .buildUpon()
                    .appendPath("confirmpurchase")
                    .appendQueryParameter("price", price.toString())
                    .build()
                //launch intent
                val intent = Intent()
                intent.data = uri
                // A matching activity must exist for the implicit intent, since
                // startActivityForResult is not wrapped in a try here.
                intent.putExtra("modal", true)
                startActivityForResult(intent, 51)
            }
            else -> {
                //unknown flow code
                DialogHelper.showMessage(
                    this,
                    resources.getString(R.string.error_unknown_flow_code),
                    resources.getString(android.R.string.ok),
                    this
                )
            }
        }
    }

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission, which callPhone checks
     * first; a device with no handler is silently ignored.
     */
    private fun dialPhone(phoneNumberUri: Uri) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_CALL,
                    phoneNumberUri
                )
            )
        } catch (ignore: ActivityNotFoundException) {
        }
    }

    /**
     * The when block runs for every effect, not only button effects. For a downloaded or history
     * deal it logs a "View Voucher Code" click, and for flow codes "mma" or "hfa" a "Download"
     * click with dealRedPoints; either case clears shouldTrack so the effect-specific event below
     * is not logged as well.
     */
    private fun trigger(effect: DealDetailsViewEffect) {

        val tracker = viewModel.tracker

        var shouldTrack = true

        when {
            downloadedDeal != null || isHistoryDeal -> {
                tracker.trackClick(
                    screenName,
                    "Deals",
                    trackableLabel,
                    "View Voucher Code",
                    0,
                    dealId = dealId.toString()
                )
                shouldTrack = false
            }
            viewModel.flowCode == "mma" || viewModel.flowCode == "hfa" -> {
                tracker.trackClick(
                    screenName,
                    "Deals",
                    trackableLabel,
                    "Download",
                    points = dealRedPoints,
                    dealId = dealId.toString()
                )
                shouldTrack = false
            }
        }

        //Executed when the user redeems a downloaded deal
        if (effect is DealDetailsViewEffect.Redeem) {
            // A failed redeem does nothing here; the screen stays open and the confirmation screen
            // is not started.
            if (effect.result.isSuccess) {
                if (shouldTrack) {
                    tracker.trackEvent(
                        screenName,
                        "Deals",
                        trackableLabel,
                        "Redeem Deal",
                        dealId = dealId.toString()
                    )
                }
                val confirmationIntent = Intent(this, ConfirmationActivity::class.java)
                confirmationIntent.putExtra("dealTrackableLabel", trackableLabel)
                confirmationIntent.putExtra("personalizedDeal", isPersonalizedDeal)
                startActivity(confirmationIntent)
                // finish removes this screen so Back from the confirmation does not return to a
                // deal that is already used.
                finish()
            }
        } else if (effect is DealDetailsViewEffect.Purchased) {
            if (effect.result.isSuccess) {
                if (shouldTrack) {
                    tracker.trackClick(
                        screenName,
                        "Deals",
                        trackableLabel,
                        "Buy Confirmation eVoucher",
                        price ?: 0,
                        dealId = dealId.toString()
                    )
                }
                val confirmationIntent = Intent(this, ConfirmationActivity::class.java)
                // The confirmation screen is told this came from a purchase, where the redeem path
                // passes the trackable label instead.
                confirmationIntent.putExtra("dealPurchased", true)
                confirmationIntent.putExtra("personalizedDeal", isPersonalizedDeal)
                startActivity(confirmationIntent)
                finish()
            }
        } else if (effect is DealDetailsViewEffect.Buy) {
            if (shouldTrack) {
                tracker.trackClick(
                    screenName,
                    "Deals",
                    trackableLabel,
                    "Buy eVoucher",
                    price ?: 0,
                    dealId = dealId.toString()
                )
            }
            // Tracking is recorded before the purchase starts, so a Buy that ends in the
            // unknown-flow message is still counted.
            startPurchase()
        } else if (effect is DealDetailsViewEffect.ShowDialog) {
            //Provide a dialog prompt
            MessageDialogFragment.newInstance(effect.title, effect.message).show(
                supportFragmentManager,
                MessageDialogFragment::class.java.simpleName
            )
        } else if (effect is DealDetailsViewEffect.ShowMessage) {
            DialogHelper.showMessage(
                this,
                effect.message,
                resources.getString(android.R.string.ok), this
            )
        }
    }

    /**
     * Called from a website link row. The click is tracked before launching, so it is counted even
     * when no browser can open the URL; both launch failures are swallowed.
     */
    override fun openUrl(url: String) {

        val tracker = viewModel.tracker
        tracker.trackClick(
            screenName,
            "Deals", trackableLabel, "Website",
            0,
            dealId = dealId.toString()
        )

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: SecurityException) {
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Called from a phone link row. The number is turned into a tel: URI and stored in phoneUri;
     * without the CALL_PHONE permission the request is made and dialling waits for
     * onRequestPermissionsResult.
     */
    override fun callPhone(phone: String) {

        val tracker = viewModel.tracker
        tracker.trackClick(
            screenName,
            "Deals", trackableLabel, "Phone",
            0,
            dealId = dealId.toString()
        )

        // encode * and # for the tel: URI
        val cleanedStar = phone.replace("*", Uri.encode("*"))
        // Example: "*123#" becomes "%2A123%23", so the # is not read as the URI fragment.
        val cleanedNumber = cleanedStar.replace("#", Uri.encode("#"))

        phoneUri = Uri.parse("tel:$cleanedNumber")

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //ask for permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode
            )
        } else {
            dialPhone(phoneUri!!)
        }
    }

    override fun copyUrl(url: String) {
        ClipboardUtil.copy(url, this)
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    override fun copyPhone(phone: String) {
        ClipboardUtil.copy(phone, this)
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * One location opens navigation straight away, several open the list screen with the locations
     * passed as an array, and an empty list only records the click.
     */
    override fun showLocations(locations: List<DealDetails.Location>, title: String) {

        val tracker = viewModel.tracker
        tracker.trackClick(screenName, "Deals", trackableLabel, "Where", 0, dealId = dealId.toString())

        if (locations.size == 1) {
            LocationNavigator.navigate(this, locations[0])
        } else if (locations.size > 1) {
            val locationsIntent = Intent(this, LocationsActivity::class.java)
            locationsIntent.putExtra("title", title)
            locationsIntent.putExtra("dealsScreenName", screenName)
            locationsIntent.putExtra("locations", locations.toTypedArray())
            startActivity(locationsIntent)
        }
    }

    override fun copyLatLng(latLng: String) {
        ClipboardUtil.copy(latLng, this)
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    // REQUEST CODE 51 is the confirm-purchase deep link started in startPurchase()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 51) {
            // on purchase completed:
            // trigger download of the deal
            requestDownloadDeal()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_details)
        // The image gets a shared-element transition name, which finishAfterTransition in
        // onOptionsItemSelected plays back when leaving.
        ViewCompat.setTransitionName(dealImageView, "extraImage")
        // Every extra has a default, so the screen opens as a fresh, unsold, not-redeemed deal
        // when the caller passes nothing.
        downloadedDeal = intent.getParcelableExtra("isDownloadDealMode")
        dealId = intent.getIntExtra("dealId", 0)
        dealRedPoints = intent.getIntExtra("dealRedPoints", 0)
        isSoldOut = intent.getBooleanExtra("dealSoldOut", false)
        isFullyRedeemed = intent.getBooleanExtra("dealFullyRedeemed", false)
        isPersonalizedDeal = intent.getBooleanExtra("personalizedDeal", false)
        hotDealImageId = intent.getIntExtra("hotDealImageId", 0)
        isHistoryDeal = intent.getBooleanExtra("isHistoryDeal", false)

        val imageUrl = intent.getStringExtra("imageUrl") ?: ""
        trackableLabel = intent.getStringExtra("dealTrackableLabel") ?: ""

        msisdn = intent.getStringExtra("msisdn") ?: ""
        accountNo = intent.getStringExtra("accountNo") ?: ""
        // Without an image URL the placeholder image stays in place.
        if (imageUrl.isNotBlank()) {
            Picasso.get().load(imageUrl)
                .placeholder(R.drawable.image_loading_placeholder)
                .into(dealImageView)
        }

        // The view model is first touched when states is subscribed below, so these Koin
        // properties are set before it is created and any definition reading them at creation time
        // sees them.
        getKoin()
            .setProperty("dealId", dealId.toString())
        getKoin()
            .setProperty("isHistoryDeal", isHistoryDeal.toString())
        getKoin()
            .setProperty("msisdn", msisdn)
        getKoin()
            .setProperty("accountNo", accountNo)

        supportActionBar
            ?.setTitle(
                intent.getStringExtra("title") ?: ""
            )
        supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // set up the adapter
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addItemDecoration(
            DividerItemDecoration(
                list.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Item animations are switched off because render replaces the whole row list on each
        // state.
        list.itemAnimator = null

        // Both streams are observed on the main thread because render and trigger touch views;
        // errors are only logged, and an error ends that subscription.
        val stateDisposable = viewModel.states.observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::render, { e ->
                Timber.e(e, "something went terribly wrong processing view state")
            })
        disposables.add(stateDisposable)

        val effectDisposable = viewModel.effects.observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::trigger, { e ->
                Timber.e(e, "something went terribly wrong processing view effects")
            })
        disposables.add(effectDisposable)

        //now that we have set up the state, dispatch inputs into the view model to kick things off:

        if (isHistoryDeal) {
            screenName = "Deals History"
        } else if (downloadedDeal != null) {
            screenName = "Deals Downloaded"
        }

        viewModel.tracker.setScreenName(screenName)

        // Both startup inputs carry downloadedDeal, which is null for a fresh deal. Each
        // Observable.just emits on subscribe, so these three inputs reach the view model during
        // onCreate in the listed order, before any click.
        val dealLoadedInput = Observable.just(
            DealDetailsInput.DownloadedDealLoaded(downloadedDeal)
        )
        val dealDownloadInput = Observable.just(
            DealDetailsInput.DealLoaded(downloadedDeal)
        )
        val loadRpInput = Observable.just(DealDetailsInput.DownloadRewardPoints)
        // Each click is mapped at click time, so it sees the price render set last. A downloaded
        // deal maps to ViewVoucher; a positive price to PurchaseWithPoints carrying it; a null or
        // zero price to PurchaseWithCash.
        val buyDealInput = RxView.clicks(downloadDealBtn).map {
            if (downloadedDeal != null) {
                // the deal is already downloaded, so show its voucher
                DealDetailsInput.ViewVoucher
            } else {
                price?.let { price ->
                    if (price > 0) {
                        DealDetailsInput.PurchaseWithPoints(price)
                    } else null
                } ?: DealDetailsInput.PurchaseWithCash
            }
        }

        // Kept apart from the disposables set so the input subscription can be disposed on its
        // own; both are disposed in onDestroy.
        uiDisposable = Observable.merge(
            dealLoadedInput,
            dealDownloadInput,
            loadRpInput,
            buyDealInput
        )
            .subscribe({ viewModel.dispatch(it) }, { e ->
                Timber.e(e, "error processing input ")
            })
    }

    /**
     * Disposing stops state, effect and click delivery after the views are gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
        uiDisposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // On API 21 and above finishAfterTransition lets the shared image animate back; the
            // super result is still returned after finishing.
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition()
                } else {
                    finish()
                }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onNothingToShow() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Result of the CALL_PHONE permission request
        if (requestCode == callPermissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("Phone call permission has now been granted. Showing preview.")
                dialPhone(phoneUri!!)
            } else {
                Timber.d("Phone call permission was NOT granted.")
                Toast.makeText(
                    this,
                    R.string.phone_permission_denied,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
