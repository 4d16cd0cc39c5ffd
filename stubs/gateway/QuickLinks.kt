/* Gateway stand-in: home's quick links (see GatewayServer). */
package gateway

internal fun GatewayServer.quickLinksRoutes() {
    // The quick links of the line's kind (prepaid or postpaid), by category in the catalogue's order; each link is one
    // of the app's own links, with whether home shows it (isHighlight), its order and whether it needs a token.
    get("/prod/hra/api/v1.0/quicklink/links") {
        val links = shared("quickLinks").filter { it["lineType"] == line.str("type") }
        ok(links.groupBy { it["category"] }.map { (category, inCategory) ->
            mapOf("categoryName" to category, "links" to inCategory.map { link ->
                mapOf("iconImageUrl" to "${server.url}/images/reward.svg", "iconImageResource" to null, "code" to link["code"],
                    "title" to link["title"], "description" to link["description"], "iconText" to null,
                    "linkValue" to link["linkValue"], "linkType" to link["linkType"], "isHighlight" to link["isHighlight"],
                    "priority" to link["priority"], "requiredToken" to link["requiredToken"], "requiredDid" to false,
                    "linkSubType" to null, "redirectionUrl" to null)
            })
        })
    }
}
