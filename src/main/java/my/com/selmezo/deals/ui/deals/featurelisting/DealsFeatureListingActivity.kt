/*
 * Lists the deals of one feature, passed in as a parcelable list in the intent extras, and opens a
 * details screen when a deal is tapped. onCreate sets up the list and reads trackListClick.
 * onDealClick uses that flag to decide whether to log the click and also passes it as the
 * personalizedDeal extra for the details screen. The view model is created lazily, and only its
 * analytics is used, during clicks.
 */
package my.com.selmezo.deals.ui.deals.featurelisting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

import my.com.selmezo.deals.R
import my.com.selmezo.deals.DealsSession
import deals.sdk.core.base.ui.activity.BaseActivity

import my.com.selmezo.deals.ui.dealdetails.DealDetailsActivity
import my.com.selmezo.deals.ui.deals.DealClickListener
import my.com.selmezo.deals.ui.deals.DealsAdapter
import my.com.selmezo.deals.ui.deals.DealsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DealsFeatureListingActivity : BaseActivity(), DealClickListener {

    /**
     * Set from the extras in onCreate, and stays false when there are no extras.
     */
    private var trackListClicked: Boolean = false
    // Looked up for this activity on first use
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DealsViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deals_feature_listing)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // May be null when the extras or the key are missing.
        val featureName = intent?.extras?.getString("featureName")
        supportActionBar?.setTitle(featureName)
        val recyclerView: RecyclerView = requireViewById(R.id.list)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, LinearLayout.VERTICAL))
        }
        // Defaults to "1" only when the extras exist but lack the key. With no extras at all the
        // value is null.
        val languageId = intent?.extras?.getString("languageId", "1")
        val dealsAdapter = DealsAdapter(this@DealsFeatureListingActivity, languageId)
        recyclerView.apply {
            adapter = dealsAdapter
        }
        // Without extras the adapter never receives a list and clicks are not tracked.
        intent?.extras?.let {
            dealsAdapter.submitList(it.getParcelableArrayList("featureDealsList"))
            trackListClicked = it.getBoolean("trackListClick")
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDealClick(
            dealId: Int,
            dealRedPoints: Int,
            dealFullyRedeemed: Boolean,
            dealsSoldOut: Boolean,
            title: String,
            subtitle: String,
            imageUrl: String,
            transitionView: View,
            hotDealImageId: Int
    ) {
        // Produces, for example, "Title - Subtitle". The same string is used as the analytics
        // label and passed on as dealTrackableLabel.
        val label = String.format("%1\$s - %2\$s", title, subtitle)

        if (trackListClicked) {
            viewModel.analytics.logDealClick("Deals", "Deals", label, "Click", Integer.toString(dealId))
        }

        val intent = Intent(this, DealDetailsActivity::class.java)
        intent.putExtra("dealId", dealId)
        intent.putExtra("dealRedPoints", dealRedPoints)
        intent.putExtra("dealFullyRedeemed", dealFullyRedeemed)
        // The tracking flag doubles as the personalized marker that the following screens read.
        intent.putExtra("personalizedDeal", trackListClicked)
        intent.putExtra("dealSoldOut", dealsSoldOut)
        intent.putExtra("title", title)
        intent.putExtra("imageUrl", imageUrl)
        intent.putExtra("dealTrackableLabel", label)
        intent.putExtra("hotDealImageId", hotDealImageId)
        intent.putExtra("msisdn", DealsSession.msisdn)
        intent.putExtra("accountNo", DealsSession.accountNo)


        // Scene transitions need API 21. On those devices transitionView is shared under the name
        // extraImage, and older devices start the screen without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@DealsFeatureListingActivity,
                    transitionView,
                    "extraImage"

            )
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }
}
