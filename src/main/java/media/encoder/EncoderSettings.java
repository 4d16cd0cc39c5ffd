package media.encoder;

/**
 * The settings an encoder is created from.
 */
public interface EncoderSettings {

    /** The MIME type of the encoder, for example "video/avc". */
    String getMimeType();
}
