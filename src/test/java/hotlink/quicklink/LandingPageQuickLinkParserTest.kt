/*
 * Feeds JSON strings to two parsers. LandingPageQuickLinkParser returns the parsed quick links
 * followed by the given default, and TopUpEligibleMethodParser returns top-up methods. Both fall
 * back on bad input instead of throwing: the default alone for quick links, and an empty list for
 * top-up methods.
 */
package hotlink.quicklink

import app.topup.TopUpEligibleMethodParser
import my.com.selmezo.hotlink.model.QuickLinkItem
import my.com.selmezo.hotlink.model.TopUpEligibleMethod
import org.junit.Assert.assertEquals
import org.junit.Test

/** JSON lists from remote config: quick links keep the default last, top-up methods never throw. */
class LandingPageQuickLinkParserTest {

    /**
     * The default link the parser appends. The tests compare it by equality.
     */
    private val default = QuickLinkItem(null, QuickLinkItem.LinkTitle("More", "Lagi"), "app://more", "deeplink", linkIconRes = 7)

    @Test
    fun parsedLinksKeepTheirOrderAndTheDefaultComesLast() {
        val json = """[
            {"linkIcon":"a.png","linkTitle":{"en-US":"Bills","ms-MY":"Bil"},"linkUrl":"app://bills","linkType":"deeplink"},
            {"linkTitle":{"en-US":"Shop","ms-MY":"Kedai"},"linkUrl":"https://shop","linkType":"web","linkSubType":"native"}
        ]"""
        val links = LandingPageQuickLinkParser(json, default).parseQuickLinks()
        // The two parsed links keep their JSON order, and the default follows them.
        assertEquals(listOf("app://bills", "https://shop", "app://more"), links.map { it.linkUrl })
        // The ms-MY title is read into malay.
        assertEquals("Kedai", links[1].linkTitle.malay)
    }

    @Test
    fun unreadableInputGivesOnlyTheDefault() {
        // Malformed text, an item with only linkUrl, an object, null and an empty array each give
        // the default alone.
        for (json in listOf("not json", "[{\"linkUrl\":\"x\"}]", "{}", "null", "[]")) {
            // The input is used as the assertion message, so a failure names it.
            assertEquals(json, listOf(default), LandingPageQuickLinkParser(json, default).parseQuickLinks())
        }
    }

    @Test
    fun topUpMethodsAreReadAndBadInputGivesAnEmptyList() {
        val methods = TopUpEligibleMethodParser("""[{"topupType":"card","offerIcons":["x.png"]}]""")
            .parseTopUpEligibleMethods()
        assertEquals(listOf(TopUpEligibleMethod("card", listOf("x.png"))), methods)
        // Truncated JSON, an item without offerIcons, and null each give an empty list.
        for (json in listOf("[{", "[{\"topupType\":\"card\"}]", "null")) {
            assertEquals(json, emptyList<TopUpEligibleMethod>(), TopUpEligibleMethodParser(json).parseTopUpEligibleMethods())
        }
    }
}
