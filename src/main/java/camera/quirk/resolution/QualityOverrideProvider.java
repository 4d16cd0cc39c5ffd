/*
 * Lets an ExtraSupportedQualityQuirk supply profiles for chosen qualities ahead of a delegate. The
 * constructor builds the override map once. From then on findProfile serves both a and b: it looks
 * in the overrides first and otherwise falls back to delegate.b, so a is true exactly when b
 * returns a non-null profile.
 */
package camera.quirk.resolution;

import E.I_2;
import E.Y0_2;
import E.q0_2;
import E.r0_2;

import F0.h_2;

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import b0.l0_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualityOverrideProvider implements q0_2 {

    private final q0_2 delegate;
    /**
     * Stays null when no such quirk is present or its g returns null; every lookup then goes
     * straight to the delegate.
     */
    private Map overrides;

    public QualityOverrideProvider(q0_2 delegate, Y0_2 quirks, I_2 cameraInfo, l0_2.a_2 callback) {
        this.delegate = delegate;

        List list = quirks.c(ExtraSupportedQualityQuirk.class);
        if(!list.isEmpty()) {
            // At most one such quirk is expected
            h_2.i(list.size() == 1);
            Map map = ((ExtraSupportedQualityQuirk) list.get(0)).g(cameraInfo, delegate, callback);
            if(map != null) {
                // A copy is kept, so later changes to the map the quirk returned do not affect
                // lookups.
                overrides = new HashMap(map);
            }
        }
    }

    private r0_2 findProfile(int quality) {
        Map profiles = overrides;
        // An override key mapped to null yields null without consulting the delegate, which hides
        // that quality.
        if(profiles != null && profiles.containsKey(Integer.valueOf(quality))) {
            return (r0_2)overrides.get(Integer.valueOf(quality));
        }
        return delegate.b(quality);
    }

    @Override
    public boolean a(int quality) {
        return findProfile(quality) != null;
    }

    @Override
    public r0_2 b(int quality) {
        return findProfile(quality);
    }
}
