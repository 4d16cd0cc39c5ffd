package testing

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.RevampMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app from its start on a phone's device (testing.phone), its nav host once it shows the first screen. */
fun startApp(): NavHostFragment {
    phone()
    val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
}

/** Opens the destination and gives the screen it shows. */
fun NavHostFragment.open(destination: Int, args: Bundle? = null): Fragment {
    navController.navigate(destination, args)
    shadowOf(Looper.getMainLooper()).idle()
    return screen()
}

/** Opens My rewards as a user does: the rewards landing, then its My rewards icon, which shows with a size. */
fun NavHostFragment.openMyRewards(): Fragment {
    val icon = viewsOf(open(R.id.rewardsLandingFragment).view, ImageView::class.java).single { it.contentDescription == "My rewards" }
    idleMainUntil { icon.isShown && icon.width > 0 && icon.height > 0 }
    check(icon.isShown && icon.width > 0 && icon.height > 0) { "the My rewards icon shows no size" }
    icon.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return screen()
}

fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

/** The screen or sheet on top (a dialog destination is not the primary fragment). */
fun NavHostFragment.top(): Fragment = childFragmentManager.fragments.last { it.isAdded }

/** The texts a view shows, its own and its children's. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view under [view] (itself included) that takes clicks and shows [text], or whose row shows it. */
fun clickableWith(view: View, text: String): View? =
    if (view.hasOnClickListeners() && view.isShown && texts(view).any { text in it }) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableWith(g.getChildAt(it), text) } }

/** The views of a class under [view], in layout order. */
fun <T : View> viewsOf(view: View?, type: Class<T>): List<T> = when {
    view == null -> emptyList()
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
    else -> emptyList()
}

/** The texts a view shows where it is visible, its own and its visible children's. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
