/*
 * Keeps only shops whose isHidden is exactly false, in input order, so a null isHidden drops the
 * shop.
 */
package my.com.selmezo.hotlink.model

fun getVisibleShops(shopList: List<ShopModel>): List<ShopModel> {
    val visibleShops = mutableListOf<ShopModel>()
    shopList.forEach { if (it.isHidden == false) visibleShops.add(it) }
    return visibleShops
}
