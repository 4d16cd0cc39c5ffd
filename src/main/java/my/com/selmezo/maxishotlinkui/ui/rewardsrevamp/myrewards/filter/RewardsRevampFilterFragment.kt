/*
 * Hosts the rewards filter dialog and hands the user's choice back to the screen that opened it.
 * In onViewCreated the fragment registers itself as the view model's navigator and binds the
 * rewardsList navigation argument. The view model then calls the RewardsFilterNavigator methods.
 * The exits write a FilterResult into the previous back stack entry's SavedStateHandle and pop
 * this destination, so the caller reads the result when it resumes.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards.filter

import my.com.selmezo.hotlink.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.ViewModelBinding2
import app.detail.RewardsFilterNavigator
import app.detail.RewardsFilterViewModel
import my.com.selmezo.hotlink.model.FilterResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsRevampFilterFragment : BaseViewModelFragment<ViewModelBinding2, RewardsFilterViewModel>(), RewardsFilterNavigator {
    /**
     * Koin supplies the view model scoped to this fragment, and provideViewModel returns this same
     * instance to the base class.
     */
    val viewModel: RewardsFilterViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_rewards_revamp_filter

    fun hostFragment() = this

    override fun provideViewModel(): RewardsFilterViewModel = viewModel

    override fun onButtonTagClick(dialogTag: String, buttonTag: String) {
        // Every exit sends a FilterResult under "myRewardsFilterResult"; only one of index, button
        // tag or the back flag is set per result.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "myRewardsFilterResult",
            FilterResult(dialogTag, null, buttonTag, false)
        )
        findNavController().popBackStack()
    }

    override fun onSubmit(dialogTag: String, position: Int) {
        // Only the "dialogFilter" tag returns at once; any other tag waits 1000 ms, so
        // onSubmit("other", 2) pops about a second later.
        val delay = if (dialogTag == "dialogFilter") 0L else 1000L

        Handler(Looper.getMainLooper()).postDelayed({
            // If the fragment stopped being visible during the delay, the result is not set and
            // nothing is popped, so the delayed task cannot pop whatever destination is showing by
            // then.
            if (isVisible) {
                // With no previous back stack entry the safe calls drop the result, but
                // popBackStack still runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "myRewardsFilterResult",
                    FilterResult(dialogTag, position, null, false)
                )
                findNavController().popBackStack()
            }
        }, delay)
    }

    override fun onBack(dialogTag: String) {
        // The back flag is true only here, telling the caller the dialog was left without a
        // choice.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "myRewardsFilterResult",
            FilterResult(dialogTag, null, null, true)
        )
        findNavController().popBackStack()
    }

    override fun onDialogCancel(dialogTag: String) {
        // No action needed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator is set before bind so that the view model already has this fragment to
        // call back into.
        viewModel.setNavigator(this)

        // With no arguments, or a null rewardsList, bind is skipped; fromBundle throws if the key
        // is absent altogether.
        arguments?.let { args ->
            RewardsRevampFilterFragmentArgs.fromBundle(args).rewardsList?.let {
                viewModel.bind(it)
            }
        }
    }

    override fun onFilterSelected(dialogTag: String, position: Int) {
        // Only the position reaches the view model and the tag is ignored; selecting does not
        // close the screen, onSubmit does.
        viewModel.onFilterSelected(position)
    }

    override fun onDialogNegative(dialogTag: String) {
        // No action needed
    }

    companion object
}
