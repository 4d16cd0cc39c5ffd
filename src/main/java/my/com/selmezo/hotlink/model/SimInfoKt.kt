/*
 * Maps each SimInfo to a SimInfoRequest, keeping list order and size.
 */
package my.com.selmezo.hotlink.model

fun getSimInfoRequestList(simInfo: List<SimInfo>) = simInfo.map {
    // Arguments are positional, so their order must match the SimInfoRequest constructor.
    SimInfoRequest(
        it.msisdn,
        it.accountNo,
        it.deviceId,
        it.getESimRegId(),
    )
}
