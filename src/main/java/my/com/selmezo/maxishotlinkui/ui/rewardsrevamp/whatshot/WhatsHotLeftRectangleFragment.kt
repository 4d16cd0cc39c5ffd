/*
 * Shows one What's Hot flash-deal tile with a live countdown. newInstance stores server time,
 * device time and the response in arguments, and onViewCreated registers itself as the navigator
 * before passing them to loadRewards. Observers then push view-model LiveData into the binding:
 * tile colours, the first image and, for each remainingTime value, a one-second CountDownTimer
 * that writes zero-padded hours, minutes and seconds back into the view model. When the timer
 * ends, or when OK is tapped on the expired dialog, selectLandingTab asks the parent landing
 * fragment for rewards page 1. The timer is kept in a field so a new remainingTime value or
 * onDestroyView can cancel it.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.ui.binding.StatsBinding
import app.binding.adapters.loadImage
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.placeholderText
import app.binding.adapters.getArgumentSerializable
import rewards.whatshot.WhatsHotViewModel2
import java.util.concurrent.TimeUnit

class WhatsHotLeftRectangleFragment :
    WhatsHotBaseFragment<StatsBinding, WhatsHotViewModel2>() {

    companion object {
        /**
         * The keys have private setters, so only this companion can change them; newInstance and
         * onViewCreated must read and write the same keys.
         */
        var whatsHotItemKey = "whats_hot_item"
            private set

        var serverTimeKey = "serverTime"
            private set
        var deviceTimeKey = "deviceTime"
            private set

        fun newInstance(
            serverTime: Long,
            deviceTime: Long,
            whatsHotResponse: WhatsHotResponse
        ): WhatsHotLeftRectangleFragment {
            val fragment = WhatsHotLeftRectangleFragment()

            val args = Bundle()
            args.putLong(serverTimeKey, serverTime)
            args.putLong(deviceTimeKey, deviceTime)
            args.putSerializable(whatsHotItemKey, whatsHotResponse)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_whats_hot_left_rectangle

    val viewModel: WhatsHotViewModel2 by viewModel()

    override fun obtainViewModel(): WhatsHotViewModel2 {
        return viewModel
    }

    override fun isBottomNavHidden(): Boolean {
        return true
    }

    private val dialogTag = "dialogFlashDealExpired"
    /**
     * Replaces the base class's empty version; dialogTag lets onDialogPositive tell this dialog's
     * OK apart from other dialogs.
     */
    override fun showExpiredDialog() {
        dialogHelper.showMessageDialog(
            getString(R.string.rewards_revamp_landing_flash_deal_expired_popup_title),
            getString(R.string.rewards_revamp_landing_flash_deal_expired_popup_body),
            getString(android.R.string.ok),
            dialogTag
        )
    }

    override fun onDialogPositive(dialogTag: String) {
        // The parameter shadows the field, so this.dialogTag is needed to compare against the tag
        // the dialog was shown with.
        if (dialogTag == this.dialogTag) {
            selectLandingTab()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigator = this

        val rewardItem = getArgumentSerializable(
            whatsHotItemKey,
            WhatsHotResponse::class.java
        )

        // getLong gives 0 for an absent key and the elvis covers null arguments, so loadRewards
        // always receives numbers.
        val serverTime = arguments?.getLong(serverTimeKey) ?: 0L
        val deviceTime = arguments?.getLong(deviceTimeKey) ?: 0L

        viewModel.loadRewards(serverTime, deviceTime, rewardItem)

        bindLiveData()

        viewModel.firstImageUrl.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                // The !! holds because the check above has ruled out null and empty URLs.
                loadImage(binding.icon1, it!!)
            }
        }

        viewModel.remainingTime.observe(viewLifecycleOwner) {
            it?.let {
                // Cancelling first keeps only one timer alive; an earlier timer would otherwise go
                // on writing countdown values and could fire onFinish on its own.
                countdownTimer?.cancel()
                // it is the total duration in milliseconds, and onTick fires about every 1000 ms.
                countdownTimer = object : CountDownTimer(it, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Cleared on every tick, so a deal counts as expired only once onFinish
                        // has run.
                        viewModel.isFlashDealExpired.value = false
                        // Hours are not wrapped at 24: 30 hours shows as "30", and above 99 the
                        // text grows past two digits.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)

                        // Worked example: 3,725,000 ms is 1 hour, 62 minutes in total, so minutes
                        // = 62 − 60 = 2; seconds = 3725 − 3720 = 5, shown as "01", "02", "05".
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                        millisUntilFinished
                                    )
                                )

                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )

                        viewModel.countdownHours.value = String.format("%02d", hours)
                        viewModel.countdownMinutes.value = String.format("%02d", minutes)
                        viewModel.countdownSeconds.value = String.format("%02d", seconds)
                    }

                    // When time runs out the countdown fields are reset and the landing screen
                    // reloads rewards page 1.
                    override fun onFinish() {
                        viewModel.isFlashDealExpired.value = true
                        viewModel.countdownHours.value = placeholderText()
                        viewModel.countdownMinutes.value = placeholderText()
                        viewModel.countdownSeconds.value = placeholderText()
                        selectLandingTab()
                    }
                }
                countdownTimer?.start()
            }
        }
    }

    /**
     * Holds the running timer so a later remainingTime value or the view's destruction can stop
     * it.
     */
    private var countdownTimer: CountDownTimer? = null
    override fun onDestroyView() {
        // Cancelled before super so no tick or onFinish writes to the view model or calls the
        // parent after the view is gone.
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Maps the first, second, third and flash tile colours to statCard4, statCard6, statCard7 and
     * statCard5 in that order.
     */
    private fun bindLiveData() {
        viewModel.firstTileColor.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                // Only null or empty strings are skipped; Color.parseColor throws
                // IllegalArgumentException for text it cannot parse.
                binding.statCard4.setCardBackgroundColor(Color.parseColor(it))
            }
        }

        viewModel.secondTileColor.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                binding.statCard6.setCardBackgroundColor(Color.parseColor(it))
            }
        }

        viewModel.thirdTileColor.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                binding.statCard7.setCardBackgroundColor(Color.parseColor(it))
            }
        }

        viewModel.flashTileColor.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                binding.statCard5.setCardBackgroundColor(Color.parseColor(it))
            }
        }
    }

    /**
     * Does nothing unless the parent is a RewardsRevampLandingFragment; otherwise it always
     * reloads from page 1.
     */
    private fun selectLandingTab() {
        (parentFragment as? RewardsRevampLandingFragment)?.let { parent ->
            parent.viewModel.fetchRewardsPage(1)
        }
    }
}
