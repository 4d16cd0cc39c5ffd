/*
 * Builds a bill preference request for the "email" method using the given address.
 */
package my.com.selmezo.hotlink.model

class EmailBillRequestBody(email: String, isResendVerification: Boolean?) :
    BillsMethodsPreferRequestBody("email", email, isResendVerification)
