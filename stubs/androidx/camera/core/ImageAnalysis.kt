// Stand-in for CameraX's ImageAnalysis (androidx.camera.core), not the real library, which Maven
// Central does not serve: only the analyzer type a camera controller accepts.
package androidx.camera.core

class ImageAnalysis private constructor() {

    interface Analyzer
}
