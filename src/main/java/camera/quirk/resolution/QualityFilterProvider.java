/*
 * Hides qualities that a VideoQualityQuirk reports for this camera, on top of another
 * implementation of the same interface. Both a and b ask the delegate first. A quality passes only
 * when the delegate's a accepts it and isQualityAllowed finds no matching quirk without a
 * surface-processing workaround. Otherwise b returns null instead of asking the delegate for a
 * profile.
 */
package camera.quirk.resolution;

import E.I_2;
import E.U0_2;
import E.Y0_2;
import E.q0_2;
import E.r0_2;

import W.l_2;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import androidx.camera.video.internal.compat.quirk.VideoQualityQuirk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityFilterProvider implements q0_2 {

    /**
     * Quality codes without an entry here are never checked against quirks, so isQualityAllowed
     * lets them through.
     */
    private static final Map qualityMap = new HashMap();

    static {
        qualityMap.put(1, l_2.f);
        qualityMap.put(8, l_2.d);
        qualityMap.put(6, l_2.c);
        qualityMap.put(5, l_2.b);
        qualityMap.put(4, l_2.a);
        qualityMap.put(0, l_2.e);
    }

    private final q0_2 delegate;
    private final I_2 cameraInfo;
    private final Y0_2 quirks;

    public QualityFilterProvider(q0_2 delegate, I_2 cameraInfo, Y0_2 quirks) {
        this.delegate = delegate;
        this.cameraInfo = cameraInfo;
        this.quirks = quirks;
    }

    // A quality is rejected when a matching quirk applies and surface processing does not work around it
    private boolean isQualityAllowed(int quality) {
        l_2 videoQuality = (l_2)qualityMap.get(quality);
        if(videoQuality != null) {
            // Goes through the list quirks.c returns for VideoQualityQuirk.class; the first match
            // not offset by surface processing rejects the quality.
            for(VideoQualityQuirk quirk : (List<VideoQualityQuirk>)quirks.c(VideoQualityQuirk.class)) {
                if(quirk != null && quirk.f(cameraInfo, videoQuality) && !hasSurfaceProcessing(quirk)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasSurfaceProcessing(U0_2 quirk) {
        // Only a SurfaceProcessingQuirk whose a returns true counts; any other quirk type yields
        // false.
        return quirk instanceof SurfaceProcessingQuirk && ((SurfaceProcessingQuirk)quirk).a();
    }

    @Override
    public boolean a(int quality) {
        return delegate.a(quality) && isQualityAllowed(quality);
    }

    @Override
    public r0_2 b(int quality) {
        // Checks through this class's own a, so a quality filtered out here never reaches
        // delegate.b.
        if(!a(quality)) return null;
        return delegate.b(quality);
    }
}
