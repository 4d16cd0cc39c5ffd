package app.faceid.viewmodel

/**
 * The hint shown under the card frame of the document preview, as string resources: one for a
 * standard-size card (MyKad) and one for a passport.
 */
data class CardSizeSpec(
    val standardHintRes: Int,
    val passportHintRes: Int
) {
    /** The MyKad hint, as the HRA preview layout names it. */
    val myKadTextRes: Int get() = standardHintRes

    /** The passport hint, as the HRA preview layout names it. */
    val passportTextRes: Int get() = passportHintRes
}
