package fnf

import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.Fnf
import my.com.selmezo.hotlink.model.FnfNoFreeKeyException

/**
 * Resolves the active FnF offer tier from the credit balance.
 * App area 17 selects Friendz, 16 selects Active 10; anything else is rejected.
 */
@Throws(UnsupportedFnfTierException::class)
fun resolveTier(creditBalance: CreditBalance): ContextualLabel = when {
    // Area 17 is checked first, so a balance carrying both ids resolves to Friendz, not Active 10.
    creditBalance.hasAppAreaId(17) -> FriendzActivity()
    creditBalance.hasAppAreaId(16) -> ActiveTenTier()
    else -> throw UnsupportedFnfTierException()
}

/**
 * Returns the first key in the list whose slot is currently available (not occupied).
 * Throws FnfNoFreeKeyException if the list is missing or no slot is available.
 */
@Throws(FnfNoFreeKeyException::class)
fun findFreeFnfKey(fnf: Fnf): String {
    // A null list and a list with no open slot both end in the same exception, so callers handle
    // one case.
    val msisdns = fnf.msisdns ?: throw FnfNoFreeKeyException("friendsAndFamily list is null")
    // Picks the earliest available slot in list order; later free slots are ignored.
    return msisdns.firstOrNull { it.isAvailableSlot() }?.key
        ?: throw FnfNoFreeKeyException("No friendsAndFamily slot in entire list is available")
}
