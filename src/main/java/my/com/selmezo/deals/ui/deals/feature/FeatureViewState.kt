package my.com.selmezo.deals.ui.deals.feature

/**
 * What a deals screen's feature view model shows: the feature the screen belongs to.
 */
data class FeatureViewState(val featureName: String)
