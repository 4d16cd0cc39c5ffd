/*
 * Configures the support action bar and the status bar area of an activity. setActionBarTitle
 * swaps the default action bar title for an inflated custom layout whose text view shows the given
 * title. applyWindowInsets branches on the platform version. From Android 15 it works only on a
 * RevampMainActivity, toggling its header image and either padding the given view groups by a
 * stored top inset or tinting the header. On older versions it colors the status bar of the passed
 * window directly. In both branches isLightStatusBar decides whether status bar icons are drawn
 * dark.
 */
package app.binding.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import app.preferences.MemoryStore
import app.resources2.AppDrawables
import app.resources2.DimenRes
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import my.com.selmezo.hotlink.RevampMainActivity

/**
 * Toolbar Helper
 * Handles toolbar setup and window insets configuration
 */
object ToolbarHelper {
    /**
     * Set custom action bar title
     */
    fun setActionBarTitle(context: FragmentActivity?, actionBarTitle: String) {
        (context as? AppCompatActivity)?.let { activity: AppCompatActivity ->
            val actionBar = activity.supportActionBar

            // Without a support action bar, or when context is not an AppCompatActivity, nothing
            // is changed.
            if (actionBar != null) {
                actionBar.setElevation(activity
                    .getResources()
                    .getDimension(DimenRes.actionBarElevation))
                actionBar.setBackgroundDrawable(ContextCompat.getDrawable(activity, AppDrawables.actionBarBackground))
                actionBar.setDisplayShowCustomEnabled(true)
                // The built-in title is hidden so only the custom view's text shows.
                actionBar.setDisplayShowTitleEnabled(false)

                // Inflate custom layout
                val inflater = LayoutInflater.from(activity)
                // Inflated with no parent, so the root layout's own layout_ attributes are not
                // applied.
                val customView: View = inflater.inflate(ResourceIdsPrimary.actionBarTitleLayout, null)

                // Find TextView in the layout and set its text
                val titleTextView = customView.findViewById<TextView>(ResourceIds.actionBarTitleText)
                titleTextView?.text = actionBarTitle

                actionBar.setCustomView(customView)
            }
        }
    }

    /**
     * Apply window insets for edge-to-edge layouts.
     * Handles both old and new Android versions.
     */
    fun applyWindowInsets(
        context: FragmentActivity?,
        colorRes: Int,
        window: Window,
        isLightStatusBar: Boolean,
        isOpaque: Boolean = false,
        viewGroupList: List<ViewGroup> = emptyList()
    ) {
        // On Android 15 and later only a RevampMainActivity is handled; other activities and the
        // window parameter are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15+
            (context as? RevampMainActivity)?.let { activity ->
                activity.binding?.headerImage?.visibility =
                    if (isOpaque) View.GONE else View.VISIBLE
                if(isOpaque){
                    val insetsStore = MemoryStore.get("insets")
                    val insetsDto = insetsStore as? Insets

                    // When no Insets object is stored under that key, the padding falls back to 0.
                    val insetTopValue = insetsDto?.top ?: 0

                    // Apply the top inset to the given view groups
                    for (viewGroup in viewGroupList) {
                        // The top padding is replaced rather than added to, so a stored top inset
                        // of 63 sets padding top to 63 whatever it was before.
                        viewGroup.setPadding(
                            viewGroup.paddingLeft,
                            insetTopValue,
                            viewGroup.paddingRight,
                            viewGroup.paddingBottom
                        )
                    }
                }
                else {
                    activity.binding?.headerImage?.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            colorRes
                        )
                    )
                }
                // This uses the activity's own window rather than the window parameter.
                WindowCompat.getInsetsController(
                    activity.window,
                    activity.window.decorView
                ).isAppearanceLightStatusBars = isLightStatusBar
            }
        } else {
            // Older versions
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
            // The assignment replaces the whole flag set, so any other systemUiVisibility flags
            // are cleared too.
            window.decorView.systemUiVisibility = if (isLightStatusBar)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        }
    }


}
