/*
 * Shows a flash deal screen. The fragment reads a deal, a server time and a device time from its
 * arguments and passes them to the view model. It then mirrors the view model's LiveData into card
 * colours, an image and a countdown. The nested timer writes formatted hours, minutes and seconds
 * back into the view model every second. At zero it marks the deal expired, shows placeholders and
 * asks the parent landing screen to reload page 1, which is also what dismissing the expired
 * dialog does.
 */
package rewards.whatshot

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.base.BaseViewModel
import app.binding.adapters.getArgumentSerializable
import app.binding.adapters.placeholderText
import app.preferences.loadImageWithSvg
import app.resources2.R
import app.ui.binding.StatsBinding
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class WhatsHotFlashDealFragment : BaseWhatsHotFragment<StatsBinding, WhatsHotViewModel2>() {

    private val expiredDialogTag = "dialogFlashDealExpired"
    /**
     * Holds the most recently started timer so onDestroyView can cancel it; the timer keeps a
     * reference to this fragment.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Created lazily by Koin's viewModel delegate. It is also returned by provideViewModel and
     * written to directly by FlashDealCountdownTimer.
     */
    val flashDealViewModel: WhatsHotViewModel2 by viewModel()

    override fun provideViewModel(): BaseViewModel {
        return flashDealViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_whats_hot_left_rectangle
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun showExpiredDialog() {
        dialogLauncher.showMessageDialog(
            getString(R.string.dialog_expired_title),
            getString(R.string.dialog_expired_message),
            getString(android.R.string.ok),
            expiredDialogTag
        )
    }

    /**
     * Only the expired dialog's tag triggers the reload; any other tag is ignored.
     */
    override fun onDialogDismissed(dialogTag: String) {
        if (dialogTag == expiredDialogTag) {
            notifyLandingDismissed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flashDealViewModel.navigator = this

        val whatsHotItem = getArgumentSerializable(whatsHotItemArg, WhatsHotResponse::class.java)
        // A missing bundle or key falls back to 0L for both times.
        val serverTime = arguments?.getLong(serverTimeArg) ?: 0L
        val deviceTime = arguments?.getLong(deviceTimeArg) ?: 0L

        // Observers are registered after loading starts, which still works because LiveData hands
        // its latest value to each new observer.
        flashDealViewModel.loadRewards(serverTime, deviceTime, whatsHotItem)
        observeViewModel()

        flashDealViewModel.firstImageUrl.observe(viewLifecycleOwner) {
            setFlashDealImage(it)
        }

        // Each emitted value starts a new timer; a null value starts nothing.
        flashDealViewModel.remainingTime.observe(viewLifecycleOwner) {
            startCountdown(it)
        }
    }

    override fun onDestroyView() {
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * A null or empty URL is skipped, so the view keeps whatever image it already shows.
     */
    private fun setFlashDealImage(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            loadImageWithSvg(binding.icon1, imageUrl)
        }
    }

    private fun startCountdown(remainingTime: Long?) {
        remainingTime?.let {
            countdownTimer = FlashDealCountdownTimer(it, this).apply {
                start()
            }
        }
    }

    // Asks the landing screen to reload the first rewards page.
    private fun notifyLandingDismissed() {
        // The safe cast yields null when the parent is not the landing fragment, so the reload is
        // silently skipped.
        val landingFragment = parentFragment as? RewardsRevampLandingFragment
        landingFragment?.viewModel?.fetchRewardsPage(1)
    }

    /**
     * Maps the first, second, third and flash colours to statCard4, statCard6, statCard7 and
     * statCard5.
     */
    private fun observeViewModel() {
        flashDealViewModel.firstTileColor.observe(viewLifecycleOwner) {
            setFirstTileColor(it)
        }
        flashDealViewModel.secondTileColor.observe(viewLifecycleOwner) {
            setSecondTileColor(it)
        }
        flashDealViewModel.thirdTileColor.observe(viewLifecycleOwner) {
            setThirdTileColor(it)
        }
        flashDealViewModel.flashTileColor.observe(viewLifecycleOwner) {
            setFlashTileColor(it)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it can't parse; only null or
     * empty strings are skipped.
     */
    private fun setFirstTileColor(color: String?) {
        if (!color.isNullOrEmpty()) {
            binding.statCard4.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    private fun setSecondTileColor(color: String?) {
        if (!color.isNullOrEmpty()) {
            binding.statCard6.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    private fun setThirdTileColor(color: String?) {
        if (!color.isNullOrEmpty()) {
            binding.statCard7.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    private fun setFlashTileColor(color: String?) {
        if (!color.isNullOrEmpty()) {
            binding.statCard5.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    companion object {
        /**
         * The key getters below let other code build or read a bundle with the same keys.
         */
        private var whatsHotItemArg: String = "whats_hot_item"
        private var serverTimeArg: String = "serverTime"
        private var deviceTimeArg: String = "deviceTime"

        /**
         * Packs both timestamps and the serializable deal under the keys that onViewCreated reads
         * back.
         */
        fun newInstance(
            serverTime: Long,
            deviceTime: Long,
            whatsHotResponse: WhatsHotResponse
        ): WhatsHotFlashDealFragment {
            return WhatsHotFlashDealFragment().apply {
                arguments = Bundle().apply {
                    putLong(serverTimeArg, serverTime)
                    putLong(deviceTimeArg, deviceTime)
                    putSerializable(whatsHotItemArg, whatsHotResponse)
                }
            }
        }

        fun getWhatsHotItemKey(): String = whatsHotItemArg

        fun getServerTimeKey(): String = serverTimeArg

        fun getDeviceTimeKey(): String = deviceTimeArg
    }

    // Publishes the remaining hours, minutes and seconds once per second.
    class FlashDealCountdownTimer(
        millisInFuture: Long,
        private val fragment: WhatsHotFlashDealFragment
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * Marks the deal expired, replaces the digits with placeholder text and triggers the same
         * landing reload as dismissing the dialog.
         */
        override fun onFinish() {
            fragment.flashDealViewModel.isFlashDealExpired.setValue(true)
            fragment.flashDealViewModel.countdownHours.setValue(placeholderText())
            fragment.flashDealViewModel.countdownMinutes.setValue(placeholderText())
            fragment.flashDealViewModel.countdownSeconds.setValue(placeholderText())
            fragment.notifyLandingDismissed()
        }

        override fun onTick(millisUntilFinished: Long) {
            fragment.flashDealViewModel.isFlashDealExpired.setValue(false)
            // Example: 3,725,000 ms gives 1 hour; minutes are 62 − 60 = 2 and seconds are 3725 −
            // 3720 = 5, shown as "01", "02" and "05". Hours are not wrapped at 24, so 100 hours
            // shows as "100".
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
            // %02d pads single digits to two characters so each field keeps a fixed width until
            // the hours pass 99.
            fragment.flashDealViewModel.countdownHours.setValue(String.format("%02d", hours))
            fragment.flashDealViewModel.countdownMinutes.setValue(String.format("%02d", minutes))
            fragment.flashDealViewModel.countdownSeconds.setValue(String.format("%02d", seconds))
        }
    }
}
