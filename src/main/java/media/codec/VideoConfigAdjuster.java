/*
 * Picks a spec's first video config, or rebuilds a config at a new size with its bitrate rescaled
 * to match.
 */
package media.codec;

import media.spec.VideoSpec;

import android.util.Range;
import android.util.Size;

public abstract class VideoConfigAdjuster {

    public static VideoSpec.VideoConfig getFirstConfig(VideoSpec videoSpec) {
        // A null spec or an empty config list yields null, so callers must check the result before
        // using it.
        if (videoSpec == null || videoSpec.getVideoConfigs().isEmpty()) {
            return null;
        }
        return (VideoSpec.VideoConfig) videoSpec.getVideoConfigs().get(0);
    }

    public static VideoSpec.VideoConfig adjustToSize(VideoSpec.VideoConfig videoConfig, Size size, Range widthStandardRange) {
        // Bit depth and frame rate are passed as both source and target, so only the change in
        // width and height drives the bitrate scaling; every other field is copied from the
        // original config.
        int bitrate = media.bitrate.BitrateMath.scaleBitrate(videoConfig.getBitrate(), videoConfig.getBitDepth(), videoConfig.getBitDepth(), videoConfig.getFrameRate(), videoConfig.getFrameRate(), size.getWidth(), videoConfig.getWidth(), size.getHeight(), videoConfig.getHeight(), widthStandardRange);
        return VideoSpec.VideoConfig.create(videoConfig.getCodec(), videoConfig.getMediaType(), bitrate, videoConfig.getFrameRate(), size.getWidth(), size.getHeight(), videoConfig.getProfile(), videoConfig.getBitDepth(), videoConfig.getChromaSubsampling(), videoConfig.getHdrFormat());
    }
}
