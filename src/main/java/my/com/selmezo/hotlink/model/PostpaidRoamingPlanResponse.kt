/*
 * Models a postpaid roaming plan response as a tree: shared terms plus a catalog whose entries
 * hold named subcategories, each listing purchasable products. Every level implements
 * Serializable, so the whole tree can travel as one object.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class PostpaidRoamingPlanResponse( val tnc: RoamingTnc, val catalog: List<Catalog> ) : Serializable {

    data class Catalog(val name: String, val subcategory: List<Subcategory>) : Serializable {

        data class Subcategory(val name: String,
                               val products: List<Products>,
                               val description: String? = "") : Serializable {

            /**
             * When built without them, pass_detail, pass_term and icon_image_url default to an
             * empty string, and description does the same above, yet all four are nullable and can
             * still hold null.
             */
            data class Products(val boid: String, val order: Int, val amount: Float, val name: String, val quota: String, val validity_value: Int,
                                val showmaskindicator: Int, val ordering_category: String, val ismonthly: Boolean,val pass_detail:String? ="",val pass_term:String? =""
                ,val icon_image_url: String? = "") : Serializable
        }

    }

}
