/*
 * Builds the re-entry list for prepaid users from a tutorial setting stored as JSON in
 * preferences, and publishes it to entryPoints. It relays item clicks and back presses to the
 * navigator. setNavigator must run before either, because navigator reads a lateinit field and
 * throws if it is unset. Postpaid tokens produce no list.
 */
package app.reentry

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import java.util.ArrayList
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.NjjReentryPointItem
import my.com.selmezo.hotlink.model.NjjReentryPointItem.NjjEntryPoint
import my.com.selmezo.hotlink.model.NjjTutorialEnabled

public class ReentryPointsViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), ReentryPointClickListener {

	val entryPoints: MutableLiveData<List<NjjReentryPointItem>>

	private lateinit var screenNavigator: ReentryPointNavigator
	/**
	 * The getter exposes the lateinit field, so reading it before setNavigator throws
	 * UninitializedPropertyAccessException.
	 */
	override val navigator: ReentryPointNavigator get() = screenNavigator

	fun setNavigator(navigator: ReentryPointNavigator) {
		screenNavigator = navigator
	}

	init {
		this.entryPoints = MutableLiveData()
	}

	public override fun onPostpaidToken(token: MicroserviceToken) {
	}

	public override fun onPrepaidToken(token: MicroserviceToken) {
		// The setting is read from the preference key "TutorialEnabled" each time a prepaid token
		// arrives.
		val savedJson = PreferenceStore.getString(getApplication2(), "TutorialEnabled", "")
		// A stored value that cannot be parsed is treated as absent
		val tutorial: NjjTutorialEnabled? = try {
			// SerializationException extends IllegalArgumentException, so malformed JSON is caught
			// here.
			Json.decodeFromString<NjjTutorialEnabled?>(savedJson)
		} catch (e: IllegalArgumentException) {
			null
		}
		// This is null when there is no stored setting, or when isActive or prepaid is missing. In
		// that case entryPoints is not written and observers keep whatever they had, which is
		// nothing at first.
		val prepaidEntryPoint = tutorial?.isActive?.prepaid

		if (prepaidEntryPoint != null) {
			// Items come in a fixed order (home, top-up, internet, rewards, LanreLix), and only
			// enabled flags add one. With all five off, an empty list is published.
			val entryPoints = ArrayList<NjjReentryPointItem>()
			if (prepaidEntryPoint.home) {
				// The enabled flag passed into each item is the same flag that admitted it, so it
				// is true for every item in the list. The last argument is a fixed label for that
				// section.
				entryPoints.add(NjjReentryPointItem(NjjEntryPoint.HOME, getApplication2().getString(ResourceIdsPrimary2.homeTitle), getApplication2().getString(ResourceIdsPrimary2.homeDescription), AppDrawables.homeSquiggle, prepaidEntryPoint.home, "Home"))
			}
			if (prepaidEntryPoint.topup) {
				entryPoints.add(NjjReentryPointItem(NjjEntryPoint.TOPUP, getApplication2().getString(ResourceIdsPrimary2.topUpLabel), getApplication2().getString(ResourceIdsPrimary2.topUpDescription), AppDrawables.topUpSquiggle, prepaidEntryPoint.topup, "Topup"))
			}
			if (prepaidEntryPoint.internet) {
				entryPoints.add(NjjReentryPointItem(NjjEntryPoint.INTERNET, getApplication2().getString(ResourceIdsPrimary2.internetTitle), getApplication2().getString(ResourceIdsPrimary2.internetDescription), AppDrawables.internetSquiggle, prepaidEntryPoint.internet, "Internet"))
			}
			if (prepaidEntryPoint.rewards) {
				entryPoints.add(NjjReentryPointItem(NjjEntryPoint.REWARDS, getApplication2().getString(ResourceIdsPrimary2.rewardsTitle), getApplication2().getString(ResourceIdsPrimary2.rewardsDescription), AppDrawables.rewardsSquiggle, prepaidEntryPoint.rewards, "Rewards"))
			}
			if (prepaidEntryPoint.lanreLix) {
				entryPoints.add(NjjReentryPointItem(NjjEntryPoint.LANRELIX, getApplication2().getString(ResourceIdsPrimary2.lanreLixTitle), getApplication2().getString(ResourceIdsPrimary2.lanreLixDescription), AppDrawables.lanreLixSquiggle, prepaidEntryPoint.lanreLix, "LanreLix"))
			}
			// Replaces the whole list on every prepaid token, so an earlier list is never merged
			// with a new one.
			this.entryPoints.value = entryPoints
		}
	}

	/**
	 * Reached from a row tap through ReentryPointItemViewModel and
	 * ReentryPointAdapter.onItemClick.
	 */
	public override fun onReentryPointClick(njjReentryPointItem: NjjReentryPointItem) {
		navigator.onSectionSelected(njjReentryPointItem)
	}

	public fun onBackClick(view: View) {
		navigator.onBackPressed()
	}
}
