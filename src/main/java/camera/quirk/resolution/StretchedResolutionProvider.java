/*
 * Rewrites the delegate's profiles so their video entries use the width and height a
 * StretchedVideoResolutionQuirk gives for a quality. Each result is cached per quality.
 * getCachedProfile does the work for b and for a: it asks the delegate, swaps in the quirk size
 * when there is one, and stores the outcome, null included. Later calls reuse that stored entry
 * without consulting the delegate's b or the quirks again.
 */
package camera.quirk.resolution;

import E.Y0_2;
import E.q0_2;
import E.r0_2;

import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StretchedResolutionProvider implements q0_2 {

    private final q0_2 delegate;
    private final Y0_2 cameraQuirks;
    /**
     * A stored null means no profile; containsKey tells it apart from a quality not yet looked up.
     */
    private final Map cache = new HashMap<>();

    public StretchedResolutionProvider(q0_2 delegate, Y0_2 cameraQuirks) {
        this.delegate = delegate;
        this.cameraQuirks = cameraQuirks;
    }

    private r0_2 withSize(r0_2 profile, Size size) {
        List videoConfigs = new ArrayList<>();
        // Each video entry is rebuilt with the new size; an empty entry list turns the whole
        // profile into null.
        for(r0_2.c_2 config : (List<r0_2.c_2>)profile.d()) {
            videoConfigs.add(scaleVideoProfile(config, size));
        }
        return videoConfigs.isEmpty() ? null : r0_2.b_2.h(profile.a(), profile.b(), profile.c(), videoConfigs);
    }

    private static r0_2.c_2 scaleVideoProfile(r0_2.c_2 config, Size size) {
        // Copies every field of the entry except width and height, which come from size; for
        // example, a 1280x720 size replaces the entry's own dimensions.
        return r0_2.c_2.a(
                config.e(), config.i(), config.c(), config.f(),
                size.getWidth(), size.getHeight(),
                config.j(), config.b(), config.d(), config.g());
    }

    private Size getStretchedResolution(int quality) {
        // Only the first non-null quirk is asked; its g result, even null, ends the search.
        for(StretchedVideoResolutionQuirk quirk : (List<StretchedVideoResolutionQuirk>)cameraQuirks.c(StretchedVideoResolutionQuirk.class)) {
            if(quirk != null) {
                return quirk.g(quality);
            }
        }
        return null;
    }

    // Results, including missing profiles, are cached per quality
    private r0_2 getCachedProfile(int quality) {
        if(cache.containsKey(quality)) {
            return (r0_2)cache.get(quality);
        }
        r0_2 profile = null;
        if(delegate.a(quality)) {
            // Since delegate.a was true, a null from delegate.b is treated as an error and throws
            // NullPointerException.
            profile = Objects.requireNonNull(delegate.b(quality));
            Size size = getStretchedResolution(quality);
            if(size != null) {
                profile = withSize(profile, size);
            }
        }
        cache.put(quality, profile);
        return profile;
    }

    @Override
    public boolean a(int quality) {
        // a re-checks delegate.a on every call, while b answers from the cache alone.
        if(!delegate.a(quality)) return false;
        return getCachedProfile(quality) != null;
    }

    @Override
    public r0_2 b(int quality) {
        return getCachedProfile(quality);
    }
}
