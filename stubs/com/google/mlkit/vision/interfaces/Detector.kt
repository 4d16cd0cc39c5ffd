// Stand-in for ML Kit's Detector (com.google.mlkit.vision.interfaces), not the real SDK, which Maven
// Central does not serve: a detector that can be closed once its screen no longer needs it.
package com.google.mlkit.vision.interfaces

import java.io.Closeable

interface Detector<DetectionResultT> : Closeable
