/*
 * Drives the digital-id login screen's phone field in a fully built activity under the app's own
 * Application. Each test builds a fresh activity, sets text in the field and checks the sign-in
 * button, the error row and the filtered text. Koin is stopped after each test because startKoin
 * fails while an earlier start is still running.
 */
package my.com.selmezo.digitalid

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import my.com.selmezo.hotlink.production.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The digital-id number step under the app (HotlinkApp starts Koin, which gives the screen its repository). */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anInvalidNumberShowsTheErrorAndAValidOneEnablesSignIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.phoneInput)!!
        val button = activity.findViewById<Button>(R.id.loginButton)!!
        val error = activity.findViewById<TextView>(R.id.loginErrorMessage)!!

        input.setText("0123")
        // "0123" is too short to be a valid number, so sign-in stays disabled.
        assertFalse(button.isEnabled)
        // The test fires the keyboard's done action and then checks that the invalid-number
        // message is visible with its exact text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.digitalid_login_invalid_number), error.text.toString())

        // Letters are dropped as typed; spaces, dashes and the leading 0 are allowed.
        input.setText("012-345 678x9")
        // Only the "x" between 8 and 9 is removed, which leaves "012-345 6789". That value is
        // accepted, so the button becomes enabled and the error row is gone.
        assertEquals("012-345 6789", input.text.toString())
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aPastedNumberEndingInWordsKeepsItsDigits() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.phoneInput)!!

        input.setText("012-345 6789 (home)")

        // The letters and parentheses of "(home)" are dropped, but the space before them is
        // allowed, so the result keeps a trailing space after 6789.
        assertEquals("012-345 6789 ", input.text.toString())
    }
}
