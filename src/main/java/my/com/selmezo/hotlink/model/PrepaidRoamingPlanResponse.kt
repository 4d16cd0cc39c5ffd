/*
 * Pairs roaming terms with a catalog whose product groups reuse the PostProductGroup.ProductGroup
 * type.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PrepaidRoamingPlanResponse(
    val tnc: RoamingTnc,
    val catalog: Catalog
):Serializable {
    data class Catalog(
        val productGroups:List<PostProductGroup.ProductGroup>
    ):Serializable
}
