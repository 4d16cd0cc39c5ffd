package com.albelio.maxis.faceid

/**
 * Defines specific UI modes supported for Face ID flow.
 */
enum class UiMode(
    val value: String
) {
    MMA("mma"),
    HRA("hra");

    companion object {
        /**
         * Looks up a UiMode case-insensitively by its string value.
         * @return the matching UiMode or null if unknown.
         */
        fun fromValue(
            value: String
        ) = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
