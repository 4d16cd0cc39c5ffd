/*
 * Maps integer ids to feedback view modes; parse scans the values and returns null for unknown
 * ids.
 */
package co.lanralia.feedback.data.helper

/**
 * Enum class, indicates Feedback view mode.
 */
enum class ViewMode(val id: Int = 0) {
    DEFAULT(0),
    BOTTOM_SHEET(1);

    companion object {
        @JvmStatic
        fun parse(id: Int): ViewMode? {
            for (e in values()) if (e.id == id) return e
            return null
        }
    }
}
