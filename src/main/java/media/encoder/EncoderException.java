package media.encoder;

/**
 * Thrown when an encoder cannot be created or queried; the cause is the codec's own failure.
 */
public class EncoderException extends Exception {

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
