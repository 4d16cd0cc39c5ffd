package app.overlay

/**
 * Where a tutorial step's arrow sits: which side of the tooltip it starts from and whether it
 * points up at a target above or down at a target below.
 */
enum class ArrowPosition {
    LEFT_TOWARDS_TOP,
    LEFT_TOWARDS_BOTTOM,
    RIGHT_TOWARDS_TOP,
    RIGHT_TOWARDS_BOTTOM,
    CENTER_TOWARDS_TOP
}
