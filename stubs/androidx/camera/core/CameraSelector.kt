// Stand-in for CameraX's CameraSelector (androidx.camera.core), not the real library, which Maven
// Central does not serve: names which lens (front or back) a camera controller should open.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
