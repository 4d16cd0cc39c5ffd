/*
 * Holds screen state for a layout: loggedIn actually records whether coarse location permission is
 * granted, refreshed by checkLoginStatus, and locationAllowed exposes it as read-only LiveData.
 * Click handlers forward to a navigator that must be set before any of them run. Both token
 * callbacks store the token through PersonalizeStateStore.
 */
package app.viewmodel3

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.preferences.hasCoarseLocationPermission
import app.rewards.PersonalizeStateStore
import my.com.selmezo.hotlink.model.MicroserviceToken
import locationpermission.LocationPermissionNavigator

class HomeViewModel(context: Application, dataManager: ApiFacade) :
	BaseViewModel(context, dataManager) {
	private val tabIndex = MutableLiveData(0)
	val loggedIn = MutableLiveData(false)
	/**
	 * The same state under the name the layout reads.
	 */
	val locationAllowed: LiveData<Boolean> get() = loggedIn
	/**
	 * Being lateinit, calling provideNavigator or any click handler before assignment throws
	 * UninitializedPropertyAccessException.
	 */
	override lateinit var navigator: LocationPermissionNavigator
	
	fun provideNavigator(): LocationPermissionNavigator {
		return navigator
	}
	
	fun onDismissClicked() {
		navigator.navigateToSettings()
	}
	
	override fun onPrepaidToken(token: MicroserviceToken) {
		PersonalizeStateStore.setPersonalized(getAppContext(), token)
	}
	
	override fun onPostpaidToken(token: MicroserviceToken) {
		PersonalizeStateStore.setPersonalized(getAppContext(), token)
	}
	
	fun onHelpClicked(view: View) {
		navigator.navigateBack()
	}
	
	fun checkLoginStatus() {
		// The value stays false until this first runs.
		loggedIn.value = hasCoarseLocationPermission(getAppContext())
	}
	
	fun onBackClicked(view: View) {
		navigator.navigateToSettings()
	}
	
	fun onSettingsClicked(view: View) {
		navigator.requestLocationPermission()
	}
}
