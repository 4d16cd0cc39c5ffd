package shop

import app.base.AcquisitionNavigator

/**
 * The navigation every screen offers its quick links: the same members as AcquisitionNavigator,
 * under the name the screen contracts extend.
 */
interface QuickLinkNavigator : AcquisitionNavigator
