package app.reentry

import my.com.selmezo.hotlink.model.NjjReentryPointItem

/**
 * Told when an entry point row is tapped.
 */
interface ReentryPointClickListener {
    fun onReentryPointClick(njjReentryPointItem: NjjReentryPointItem)
}
