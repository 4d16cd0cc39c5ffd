/*
 * Creates MediaCodec encoders by MIME type and caches each type's MediaCodecInfo. The platform's
 * IOException and IllegalArgumentException are rethrown as EncoderException, so callers handle a
 * single checked type.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import media.encoder.EncoderException;
import media.encoder.EncoderSettings;

import java.io.IOException;

public abstract class CodecFactory {
    /**
     * Holds at most 10 MIME types. Adding an eleventh evicts the least recently used entry, and a
     * later lookup for that type creates an encoder again.
     */
    private static final LruCache codecInfoCache = new LruCache<>(10);

    public static MediaCodec createEncoder(EncoderSettings mediaFormat) throws EncoderException {
        return createEncoderByType(mediaFormat.getMimeType());
    }

    private static MediaCodec createEncoderByType(String mimeType) throws EncoderException {
        try {
            return MediaCodec.createEncoderByType(mimeType);
        } catch (IOException | IllegalArgumentException e) {
            throw new EncoderException(e);
        }
    }

    public static MediaCodecInfo findCodecInfo(String mimeType) throws EncoderException {
        MediaCodecInfo cachedCodecInfo;
        synchronized (codecInfoCache) {
            cachedCodecInfo = (MediaCodecInfo) codecInfoCache.get(mimeType);
        }
        if (cachedCodecInfo != null) {
            return cachedCodecInfo;
        }
        MediaCodec codec = null;
        try {
            codec = createEncoderByType(mimeType);
            MediaCodecInfo codecInfo = codec.getCodecInfo();
            synchronized (codecInfoCache) {
                codecInfoCache.put(mimeType, codecInfo);
            }
            return codecInfo;
        } finally {
            // Releasing in finally frees the codec even when getCodecInfo throws. If creation
            // failed, codec is still null and there is nothing to release.
            if (codec != null) {
                codec.release();
            }
        }
    }
}
