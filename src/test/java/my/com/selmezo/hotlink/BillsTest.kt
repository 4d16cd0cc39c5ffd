/*
 * Runs the bill screens of the whole app against the HTTP gateway returned by gateway(), with a
 * postpaid or prepaid line signed in before the app starts. Each test opens a screen through the
 * nav controller, waits with idleMainUntil for gateway data to reach the views, and drives the UI
 * by finding views by type or text. It then checks what is shown, the nav destination and the
 * gateway's stored line state. Some steps post forms straight to gateway page URLs over
 * HttpURLConnection, as the web page would, and then return to the app. Koin is stopped after each
 * test.
 */
package my.com.selmezo.hotlink

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment
import app.ui.binding.MainScreenBinding2
import app.estatement.EStatementTacViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import testing.POSTPAID
import testing.PREPAID
import testing.clickableWith
import testing.gateway
import testing.idleMainUntil
import testing.screen
import testing.signIn
import testing.startApp

/** Bills through the gateway stand-in: the postpaid line's bill, payment and direct debit, the prepaid line's e-statement. */
@RunWith(RobolectricTestRunner::class)
class BillsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a depth-first list of a view and all its descendants, each parent before its
     * children. A view that is not a ViewGroup contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView in the fragment and in its child fragments, such as tab
     * pages or sheets, so a test finds text wherever it is drawn. Fragments whose view is not
     * created yet are skipped.
     */
    private fun texts(fragment: Fragment) = fragment.childFragmentManager.fragments.plus(fragment)
        .mapNotNull { it.view }.flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    /** The app started signed in, once it has gone on to home (it does so after the start's own loads). */
    private fun host() = startApp().also { host -> idleMainUntil { host.screen() is HomeFragment } }

    /** The screen on top of the nav host (a dialog destination or a fragment). */
    private fun NavHostFragment.top(): Fragment = childFragmentManager.fragments.last()

    private fun openBills(host: NavHostFragment): Fragment {
        // Idling first lets pending start-up transactions settle. Idling again after navigating
        // attaches the bill screen before top() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(Directions.actionGlobalBillFragment(false))
        shadowOf(Looper.getMainLooper()).idle()
        return host.top()
    }

    @Test
    fun theBillScreenShowsTheAmountDueAndPayingTheBillTakesItOff() {
        val gateway = gateway()
        signIn(POSTPAID)
        val host = host()
        val bills = openBills(host)
        // The amount comes from the gateway asynchronously. The assertion then checks the
        // formatted text with its RM prefix, and on failure it prints every text found.
        idleMainUntil { texts(bills).any { "128.50" in it } }
        assertTrue(texts(bills).toString(), texts(bills).any { "RM128.50" in it })

        // The bill tab's "Pay bill", then the terms and "Pay bill" on the pay sheet: the gateway's payment page opens.
        views(bills.requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        idleMainUntil { texts(bills).contains("Pay bill") }
        // The button lives in the tab page's child fragment, not in the bill fragment's own view,
        // so the child fragments' views are searched.
        bills.childFragmentManager.fragments.mapNotNull { it.view }.flatMap { views(it) }
            .filterIsInstance<Button>().first { it.text == "Pay bill" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.payBillFragment, host.navController.currentDestination?.id)
        val pay = host.top().requireView()
        // The first checkbox that has a label is taken as the terms box on the pay sheet, and it
        // is ticked before "Pay bill" is pressed.
        views(pay).filterIsInstance<CheckBox>().first { it.text.isNotEmpty() }.performClick()
        views(pay).filterIsInstance<Button>().first { it.text == "Pay bill" }.performClick()
        // Leaving the pay sheet happens only after the gateway answers. The new destination's
        // "url" argument is then the payment page.
        idleMainUntil { host.navController.currentDestination?.id != R.id.payBillFragment }
        val page = host.navController.currentBackStackEntry!!.arguments!!.getString("url")!!
        assertTrue(page, page.startsWith(gateway.url))

        // Paying RM100 on that page leaves RM28.50 due on the bill screen; its link back to the app closes the page.
        val paid = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("amount=100.00".toByteArray()) }
            assertEquals(200, responseCode)
            inputStream.reader().readText()
        }
        val web = views(host.top().requireView()).filterIsInstance<android.webkit.WebView>().single()
        // The page's response holds an href back to the app. That first link is passed to the web
        // view's client, and a result of true means the app handled the URL instead of loading it
        // in the WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href=\"([^\"]+)\"").find(paid)!!.groupValues[1]))
        // Opening the bill screen again makes it load fresh from the gateway, so the reduced
        // balance can appear.
        val again = openBills(host)
        idleMainUntil { texts(again).any { "RM28.50" in it } }
        assertTrue(texts(again).toString(), texts(again).any { "RM28.50" in it })
    }

    @Test
    fun theEStatementIsDownloadedWithTheTacSentBySmsAndAWrongTacGetsTheViolation() {
        val gateway = gateway()
        signIn(PREPAID)
        // The download writes to external storage, so the write permission is granted and storage
        // is reported as mounted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val host = host()
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.eStatementFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.top()
        idleMainUntil { texts(list).contains("November 2026") }
        // The clickable TextView whose text contains "Nov" is taken as the November statement row.
        views(list.requireView()).filterIsInstance<TextView>().first { it.hasOnClickListeners() && "Nov" in it.text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.eStatementTacFragment, host.navController.currentDestination?.id)

        // "Resend TAC" has the gateway send a TAC by SMS; a wrong one gets the gateway's TAC0001 message.
        val tacScreen = host.top()
        val button = { text: String -> views(tacScreen.requireView()).filterIsInstance<Button>().first { it.text == text } }
        val field = views(tacScreen.requireView()).filterIsInstance<EditText>().single()
        // The SMS value stored at sign-in is kept so that the resent TAC can be recognised as a
        // changed value.
        val signInCode = gateway.state.sms[PREPAID]
        button("Resend TAC").performClick()
        // The screen puts the gateway's answer to the resend into the code field: type once it is back.
        val tacModel = tacScreen.getViewModel<EStatementTacViewModel>()
        // Waits for both the new SMS and the view model's loading state returning to 0. The screen
        // writes the resend answer into the field, which would overwrite anything typed before it
        // returns.
        idleMainUntil { gateway.state.sms[PREPAID] != signInCode && tacModel.getLoadingState().value == 0 }
        val tac = gateway.state.sms.getValue(PREPAID)
        // Chooses a code that surely differs from the real TAC: 222222 when the TAC happens to be
        // 111111, otherwise 111111.
        field.setText(if (tac == "111111") "222222" else "111111")
        button("Submit").performClick()
        // The TAC error appears as a child fragment of the TAC screen, so the test waits for one
        // to exist before reading its text.
        idleMainUntil { tacScreen.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(texts(tacScreen).toString(), texts(tacScreen).any { "The TAC is not correct" in it })

        // The TAC from the SMS downloads November's statement and opens it as a PDF.
        field.setText(tac)
        button("Submit").performClick()
        val activity = tacScreen.requireActivity()
        var viewer: Intent? = null
        // Other screens may have started activities before (home's loads on a signed-in start): the viewer is the one with a type.
        idleMainUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.type != null }?.also { viewer = it } != null }
        assertEquals("application/pdf", viewer?.type)
        // The statement is saved as estatement.pdf in the first external files directory.
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDirs("/")[0], "estatement.pdf")
        assertTrue(saved.readText().startsWith("%PDF"))
        assertTrue(saved.readText().contains("2026-11-01 to 2026-11-30"))
    }

    @Test
    fun directDebitIsSetUpOnTheGatewaysSignUpPage() {
        val gateway = gateway()
        signIn(POSTPAID)
        val host = host()
        openBills(host)
        // Goes from the bill screen to the payment settings screen that offers direct debit.
        host.navController.navigate(R.id.action_my_bill_to_nav_payment)
        shadowOf(Looper.getMainLooper()).idle()
        var screen = host.top()
        // The lambda reads the screen variable each time it is called, so after reassignment it
        // searches the new screen. The view is found by its content description.
        val enable = { views(screen.requireView()).first { it.contentDescription == "Set up direct debit" } }
        idleMainUntil { texts(screen).contains("Direct debit terms and conditions") }
        assertTrue("$screen " + texts(screen), texts(screen).contains("Direct debit terms and conditions"))
        enable().performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.webViewFragment }
        val page = host.navController.currentBackStackEntry!!.arguments!!.getString("url")!!
        (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            // Posts the sign-up form straight to the gateway page that the web view was given.
            outputStream.use { it.write("name=Badrul&card=4111111111111111&expiry=12/29".toByteArray()) }
            assertEquals(200, responseCode)
        }

        // Back on the screen, the card's last digits show.
        host.navController.popBackStack()
        host.navController.navigate(R.id.action_my_bill_to_nav_payment)
        shadowOf(Looper.getMainLooper()).idle()
        screen = host.top()
        // "1111" is the last four digits of the card number posted above.
        idleMainUntil { texts(screen).contains("1111") }
        assertTrue(texts(screen).toString(), texts(screen).contains("1111"))
        assertEquals(true, gateway.state.line(POSTPAID)!!.obj("directDebit")["isEnabled"])
    }

    @Test
    fun aNewEBillEmailIsPendingUntilVerified() {
        val gateway = gateway()
        signIn(POSTPAID)
        val host = host()
        // The bill screen's e-bill row opens the e-bill sheet for the customer.
        val bills = openBills(host) as BillFragment
        // The e-bill sheet receives the customer name as a navigation argument, so the tap waits
        // until the name has loaded.
        idleMainUntil { bills.viewModel.customerName != null }
        (bills.binding as MainScreenBinding2).bodyLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Badrul", host.navController.currentBackStackEntry!!.arguments!!.getString("customerName"))
        // Reads the top fragment on each call, because the e-bill sheet and the form replace each
        // other on the nav host.
        val ebill = { host.top() }
        idleMainUntil { texts(ebill()).contains("badrul@example.com") }
        assertTrue(texts(ebill()).toString(), texts(ebill()).contains("Email verified"))

        // Another email: one the gateway refuses shows its message and keeps the form; a good one is saved as
        // pending, shown unverified until its link is opened.
        views(ebill().requireView()).filterIsInstance<TextView>().first { it.text == "Send my bills to another email" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = host.top().requireView()
        // The gateway refuses "badrul@mail", so the form must stay open and show the gateway's
        // message.
        views(form).filterIsInstance<EditText>().single().setText("badrul@mail")
        views(form).filterIsInstance<Button>().first { it.text == "Save" }.performClick()
        // A dialog's views sit in the dialog's own window, not in the fragment's view tree, so
        // their text is read from each dialog window's decor view.
        val message = { host.top().childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() } }
        idleMainUntil { message().contains("Please enter a valid email address.") }
        assertTrue(message().toString(), message().contains("Please enter a valid email address."))
        assertEquals(R.id.eBillEmailFragment, host.navController.currentDestination?.id)
        // A refused save leaves the gateway's stored billing email unchanged.
        assertEquals("badrul@example.com", gateway.state.line(POSTPAID)!!.obj("billing")["email"])
        views(form).filterIsInstance<EditText>().single().setText("badrul@mail.example")
        views(form).filterIsInstance<Button>().first { it.text == "Save" }.performClick()
        // A valid address returns the app to the e-bill sheet.
        idleMainUntil { host.navController.currentDestination?.id == R.id.eBillFragment }
        host.navController.popBackStack()
        // Reopening the sheet with the customer name makes it load the saved address from the
        // gateway.
        host.navController.navigate(Directions.actionApplyAnnualStatement(false, "Badrul"))
        shadowOf(Looper.getMainLooper()).idle()
        idleMainUntil { texts(ebill()).contains("badrul@mail.example") }
        assertTrue(texts(ebill()).toString(), texts(ebill()).contains("Email not verified"))
        // Opens the gateway's verify link for the line; after that the stored billing email is the
        // new address.
        assertEquals(200, (URL(gateway.url + "/verify/email/" + POSTPAID).openConnection() as HttpURLConnection).responseCode)
        assertEquals("badrul@mail.example", gateway.state.line(POSTPAID)!!.obj("billing")["email"])
    }

    @Test
    fun theBillScreensEBillRowTakesTheTapAndOpensTheEBillSheetWhoseButtonsHaveWords() {
        gateway()
        signIn(POSTPAID)
        val host = host()
        val bills = openBills(host)
        idleMainUntil { texts(bills).contains("Your email is verified") }
        clickableWith(bills.requireView(), "Your email is verified")!!.performClick()
        // Waits for both the e-bill destination and its loaded email, so the buttons read below
        // belong to a filled sheet.
        idleMainUntil { host.navController.currentDestination?.id == R.id.eBillFragment && texts(host.top()).contains("badrul@example.com") }
        // The e-bill switch and the annual statement button say what they do.
        val buttons = views(host.top().requireView()).filterIsInstance<Button>().filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf("E-bill", "Apply for annual statement"), buttons)
    }

    @Test
    fun aPastStatementOpensAsThePdfTheGatewaySendsAsBase64() {
        gateway()
        signIn(POSTPAID)
        val host = host()
        val bills = openBills(host)
        // The past bills page lists the statements by closing date; the October one is sent as Base64 content.
        idleMainUntil { texts(bills).contains("28 Oct 2026") }
        // Both statements are laid out in the list.
        assertTrue(texts(bills).toString(), texts(bills).contains("28 Nov 2026"))
        // The date text is found in the child fragments' views, because the past-bills list lives
        // in a tab page.
        var row: View = bills.childFragmentManager.fragments.mapNotNull { it.view }.flatMap { views(it) }
            .filterIsInstance<TextView>().first { it.text == "28 Oct 2026" }
        // The click handler sits on an ancestor of the date text, so the loop walks up the parents
        // until it reaches a view with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The downloaded PDF is saved under the bill's id in the first external files directory.
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDirs("/")[0], "B261028.pdf")
        // The file appears only after the gateway's Base64 content is decoded and written, so the
        // test waits for it before checking the navigation.
        idleMainUntil { saved.exists() }
        assertEquals(R.id.pdfFragment, host.navController.currentDestination?.id)
        assertTrue(saved.readText().startsWith("%PDF"))
        assertTrue(saved.readText().contains("Bill B261028 - account 2000002"))
    }
}
