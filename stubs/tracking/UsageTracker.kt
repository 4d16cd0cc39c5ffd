// The hosted usage-analytics SDK under the names HotlinkApp uses: the Play services analytics
// stand-in (com.google.android.gms.analytics), not a second copy of it.
package tracking

typealias AnalyticsProvider = com.google.android.gms.analytics.GoogleAnalytics
typealias UsageTracker = com.google.android.gms.analytics.Tracker
