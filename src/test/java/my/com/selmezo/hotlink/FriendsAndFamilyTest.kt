/*
 * Adds a number to the prepaid line's friends-and-family list and checks that it is still there
 * when the list is opened again. It also checks that one free update is used up. The testing
 * helpers startApp, open and screen drive navigation. The list is read through its shown texts.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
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
    fun aNumberAddedToTheListIsThereWhenTheListIsOpenedAgain() {
        // The gateway and sign-in are set up before startApp so the app starts signed in.
        gateway()
        signIn(PREPAID)
        val host = startApp()
        var list = host.open(R.id.friendsFragment)
        idleMainUntil { "0122223333" in texts(list.view) }
        // The line starts with one known number and two free updates.
        assertTrue(texts(list.view).toString(), "0122223333" in texts(list.view) && "2 free updates a month." in texts(list.view))
        assertTrue(texts(list.view).toString(), "Friends and family" in texts(list.view))

        // The add button opens the number form; the user types a number and adds it.
        viewsOf(list.view, FloatingActionButton::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fnfAddFragment, host.navController.currentDestination?.id)
        val form = host.screen().requireView()
        viewsOf(form, EditText::class.java).single().setText("0134445555")
        // The add control is the only ImageView with a click listener that is not an ImageButton.
        // single fails if none or several match.
        viewsOf(form, ImageView::class.java).single { it !is ImageButton && it.hasOnClickListeners() }.performClick()
        // Adding either leaves the form or shows a child fragment such as a prompt. Either one
        // means the add has been handled.
        idleMainUntil { host.navController.currentDestination?.id != R.id.fnfAddFragment || host.screen().childFragmentManager.fragments.isNotEmpty() }

        // Back on a fresh list: the stand-in's list has the number, one free update used.
        while (host.navController.currentDestination?.id != R.id.friendsFragment) host.navController.popBackStack()
        // Popping the list itself as well makes open build a fresh list that asks for the numbers
        // again.
        host.navController.popBackStack()
        list = host.open(R.id.friendsFragment)
        // The count drops from two to one, showing that the gateway counted the added number as an
        // update.
        idleMainUntil { "1 free updates a month." in texts(list.view) }
        assertTrue(texts(list.view).toString(), "0134445555" in texts(list.view) && "1 free updates a month." in texts(list.view))
    }
}
