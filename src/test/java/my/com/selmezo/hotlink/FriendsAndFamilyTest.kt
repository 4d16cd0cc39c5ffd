package my.com.selmezo.hotlink

import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** The prepaid line's friends and family list, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FriendsAndFamilyTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aNumberRemovedFromTheListStaysRemovedWhenTheListIsOpenedAgain() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        var list = host.open(R.id.friendsFragment)
        idleMainUntil { "0122223333" in texts(list.view) }
        assertTrue(texts(list.view).toString(), "0122223333" in texts(list.view) && "2 free updates a month." in texts(list.view))

        // The row's remove button asks first; the user confirms.
        val rows = viewsOf(list.view, RecyclerView::class.java).single()
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "0122223333" in texts(it) }
        viewsOf(row, ImageButton::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        viewsOf(prompt, Button::class.java).single { it.text == list.getString(R.string.fnf_delete_action) }.performClick()
        idleMainUntil { "0122223333" !in texts(list.view) }

        host.navController.popBackStack()
        list = host.open(R.id.friendsFragment)
        // The stand-in's list: the number gone, one free update used.
        idleMainUntil { "1 free updates a month." in texts(list.view) }
        assertTrue(texts(list.view).toString(), "0122223333" !in texts(list.view) && "1 free updates a month." in texts(list.view))
    }
}
