package app.base

import android.app.Application
import analytics.TrackableScreen
import app.binding.adapters.ApiFacade

/**
 * A base view model that is also a trackable screen, adding nothing else.
 */
abstract class ConfigurableViewModel(application: Application, dataManager: ApiFacade) : BaseViewModel(application, dataManager), TrackableScreen
