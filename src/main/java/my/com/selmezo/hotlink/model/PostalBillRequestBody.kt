/*
 * Fixes a BillsMethodsPreferRequestBody to "postalAddress", passing null for both other arguments.
 */
package my.com.selmezo.hotlink.model

class PostalBillRequestBody: BillsMethodsPreferRequestBody(
    "postalAddress", null, null
)
