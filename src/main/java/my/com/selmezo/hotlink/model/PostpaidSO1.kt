package my.com.selmezo.hotlink.model

/**
 * Placement values compared against incoming strings; matching is case-sensitive, so "hero" would
 * not equal this.
 */
const val PLACEMENT_HERO = "Hero"
const val PLACEMENT_TILE = "Tile"

/**
 * Fixed identifiers kept as constants so every comparison uses one spelling.
 */
const val HP1STPAY = "HP1STPAY"
const val HPRBT_LAT = "HPRBT_LAT"
const val HPK2DEVICE = "HPK2DEVICE"
const val HPDEVICE = "HPDEVICE"
const val MI_SELL = "MI_SELL"
const val HPDATA_LAT = "HPDATA_LAT"
const val HPEBILL = "HPEBILL"
const val HPCRP = "HPCRP"
const val PEGA = "PEGA"
