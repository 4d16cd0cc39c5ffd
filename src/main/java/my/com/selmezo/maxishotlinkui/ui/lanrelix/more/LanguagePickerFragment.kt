/*
 * Shows a radio group of language options, checks the one matching the app's per-app locale, and
 * applies a new choice app-wide through AppCompatDelegate. On each resume the current option is
 * checked first and the change listener is set after, which routes every selection to the
 * companion's selectLanguage. That method sets the view model's enabledState to true, applies the
 * locale list, posts a reset of enabledState to false 400 ms later on the main looper, and then
 * calls SessionTracker.markViewModelsInvalid. The view model comes lazily from
 * LanguagePickerViewModelFactory with this fragment as the store owner.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix.more

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.findNavController
import app.binding.adapters.SessionTracker
import app.base.LightStatusBarBaseFragment
import app.ui.binding.SettingsRadioBinding
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.settings.BackNavViewModel
import app.settings.LandingPageQuickLinkItemNavigator

/**
 * Lets the user pick the app language:
 *  * system default
 *  * English
 *  * Chinese
 *  * Malay
 */
class LanguagePickerFragment
    : LightStatusBarBaseFragment<SettingsRadioBinding, BackNavViewModel>(),
    LandingPageQuickLinkItemNavigator {

    companion object {

        /**
         * Takes the fragment as a parameter because companion functions have no instance;
         * radioGroup is not read.
         */
        private fun selectLanguage(fragment: LanguagePickerFragment, radioGroup: RadioGroup,
                                   checkId: Int) {

            // Signal that the language is changing.
            fragment.viewModel.enabledState.value = true

            // With no context it returns after enabledState is already true and before the reset
            // is posted.
            val context = fragment.context ?: return

            // The system default option clears the app-specific locales.
            val languages =
                when (checkId) {
                    // An id outside these four also yields null and falls to the empty list, like
                    // the system option; English, for example, yields a one-locale list tagged en.
                    ResourceIds.systemLanguageOption -> null
                    ResourceIds.englishOption -> LocaleListCompat.forLanguageTags("en")
                    ResourceIds.chineseOption -> LocaleListCompat.forLanguageTags("zh")
                    ResourceIds.malayOption -> LocaleListCompat.forLanguageTags("ms")
                    else -> null
                } ?: LocaleListCompat.getEmptyLocaleList()

            // An empty list removes the per-app override, so the device languages apply.
            AppCompatDelegate.setApplicationLocales(languages)

            // Reset the state after a short delay.
            Handler(Looper.getMainLooper()).postDelayed({ resetEnabledState(fragment) }, 400)

            val sessionTracker = SessionTracker()

            sessionTracker.markViewModelsInvalid(context)
        }

        private fun resetEnabledState(fragment: LanguagePickerFragment) {
            fragment.viewModel.enabledState.value = false
        }
    }

    /**
     * Check the currently selected language.
     */
    private fun checkCurrentLanguage() {

        // Matches on the language code's prefix, so a zh locale checks the Chinese option; any
        // other code, or no per-app locale, checks the system option.
        when {
            currentLanguage()?.startsWith("en") == true -> binding.optionGroup.check(ResourceIds.englishOption)
            currentLanguage()?.startsWith("zh") == true -> binding.optionGroup.check(ResourceIds.chineseOption)
            currentLanguage()?.startsWith("ms") == true -> binding.optionGroup.check(ResourceIds.malayOption)
            currentLanguage() == null -> binding.optionGroup.check(ResourceIds.systemLanguageOption)

            else -> binding.optionGroup.check(ResourceIds.systemLanguageOption)
        }
    }

    // Returns the language code of the first per-app locale, or null when none is set.
    private fun currentLanguage(): String? {

        val language = AppCompatDelegate.getApplicationLocales()

        if (language.isEmpty) {
            return null
        }

        val locale = language[0]

        return locale?.language
    }

    override fun getLayoutId() = ResourceIdsPrimary.fragment_language_picker

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    // The check runs before this resume sets the listener, so on the first resume, when none is
    // attached yet, it does not re-apply a locale.
    override fun onResume() {
        super.onResume()

        // Check existing language code, if possible.
        checkCurrentLanguage()

        // Change language when selecting options.
        binding.optionGroup.setOnCheckedChangeListener { radioGroup, checkId ->
            selectLanguage(this, radioGroup, checkId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setNavigator(this)

        context?.let {
            PreferenceStore.putBoolean(it, "isFromLanguageScreen", true)
        }
    }

    override fun provideViewModel(): BackNavViewModel {
        return viewModel
    }

    override fun isBottomBarVisible() = false

    private val viewModel: BackNavViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val party = LanguagePickerViewModelFactory(this, null,
            LanguagePickerFragmentProvider(this), null, null)
        party.invoke() as BackNavViewModel
    }
}
