package k3;

import my.com.selmezo.hotlink.R;

/**
 * Sounds of the face-id screens, from R.
 */
public abstract class RawSounds {

    public static int captureSound = R.raw.camera_shutter;
}
