/*
 * Static lookup tables for codec capability checks. profileSupport is keyed by a profile's bit
 * depth and levelSupport by its encoding; each key gives the set of config values it accepts, and
 * isSupported tests a VideoConfig's bit depth and HDR format against those sets.
 * profileLevelLimits maps a MIME type and a CodecProfile to one integer, which findProfileLevel
 * reads. The representative maps turn a value into the key whose set holds only that value. All
 * tables are filled once, in the static initializer, and the four public maps stay mutable and
 * shared.
 */
package media.codec;

import media.spec.VideoSpec;

import media.util.Checks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import media.profile.CodecProfile;

public abstract class CodecProfileLevels {
    public static final Map profileSupport = new HashMap();
    public static final Map levelSupport = new HashMap();
    public static final Map profileRepresentatives = new HashMap();
    public static final Map levelRepresentatives = new HashMap();
    private static final Map profileLevelLimits;

    static {
        // profileLevelLimits is bound to this map first and filled at the end of the block;
        // nothing reads it before class initialization finishes.
        HashMap hashMap = new HashMap();
        profileLevelLimits = hashMap;
        Integer idOf8 = 8;
        profileSupport.put(idOf8, new HashSet(Collections.singletonList(idOf8)));
        Integer idOf10 = 10;
        profileSupport.put(idOf10, new HashSet(Collections.singletonList(idOf10)));
        Integer idOf0 = 0;
        // Key 0 accepts both 8 and 10, while keys 8 and 10 each accept only themselves.
        profileSupport.put(idOf0, new HashSet(Arrays.asList(idOf8, idOf10)));
        levelSupport.put(idOf0, new HashSet(Arrays.asList(idOf0, 1, 2, 3, 4)));
        Integer idOf1 = 1;
        // Encoding 0 accepts levels 0 to 4 and encoding 2 accepts 1 to 4, while encodings 1, 3, 4,
        // 5 and 6 accept only 0, 1, 2, 3 and 4 respectively.
        levelSupport.put(idOf1, new HashSet(Collections.singletonList(idOf0)));
        Integer idOf2 = 2;
        levelSupport.put(idOf2, new HashSet(Arrays.asList(idOf1, idOf2, 3, 4)));
        Integer idOf3 = 3;
        levelSupport.put(idOf3, new HashSet(Collections.singletonList(idOf1)));
        Integer idOf4 = 4;
        levelSupport.put(idOf4, new HashSet(Collections.singletonList(idOf2)));
        Integer idOf5 = 5;
        levelSupport.put(idOf5, new HashSet(Collections.singletonList(idOf3)));
        Integer idOf6 = 6;
        levelSupport.put(idOf6, new HashSet(Collections.singletonList(idOf4)));
        profileRepresentatives.put(idOf8, idOf8);
        profileRepresentatives.put(idOf10, idOf10);
        // Each level's representative is the encoding whose set holds just that level: level 2
        // maps to 4, and levelSupport.get(4) is {2}.
        levelRepresentatives.put(idOf0, idOf1);
        levelRepresentatives.put(idOf1, idOf3);
        levelRepresentatives.put(idOf2, idOf4);
        levelRepresentatives.put(idOf3, idOf5);
        levelRepresentatives.put(idOf4, idOf6);
        HashMap hashMap2 = new HashMap();
        CodecProfile codecProfile = CodecProfile.MAIN;
        hashMap2.put(codecProfile, idOf1);
        CodecProfile codecProfile2 = CodecProfile.MAIN_10;
        hashMap2.put(codecProfile2, idOf2);
        CodecProfile codecProfile3 = CodecProfile.MAIN_10_HDR10;
        Integer idOf4096 = 4096;
        hashMap2.put(codecProfile3, idOf4096);
        CodecProfile codecProfile4 = CodecProfile.MAIN_10_HDR10_PLUS;
        Integer idOf8192 = 8192;
        hashMap2.put(codecProfile4, idOf8192);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(codecProfile, idOf1);
        hashMap3.put(codecProfile2, idOf2);
        hashMap3.put(codecProfile3, idOf4096);
        hashMap3.put(codecProfile4, idOf8192);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(codecProfile, idOf1);
        hashMap4.put(codecProfile2, idOf4);
        hashMap4.put(codecProfile3, idOf4096);
        hashMap4.put(codecProfile4, 16384);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(CodecProfile.DOLBY_DVHE, 256);
        hashMap5.put(CodecProfile.DOLBY_DVAV, 512);
        // MIME keys match only as exact strings. AV1 has the same values as HEVC but in its own
        // map, while VP9 differs for MAIN_10 (4 instead of 2) and for HDR10 plus (16384 instead of
        // 8192).
        hashMap.put("video/hevc", hashMap2);
        hashMap.put("video/av01", hashMap3);
        hashMap.put("video/x-vnd.on2.vp9", hashMap4);
        hashMap.put("video/dolby-vision", hashMap5);
    }

    /**
     * Returns -1 when the MIME type or the profile is absent. For example, ("video/hevc", MAIN_10)
     * gives 2, and ("video/hevc", DOLBY_DVHE) gives -1.
     */
    public static int findProfileLevel(String codecMimeType, CodecProfile profile) {
        Map levels = (Map) profileLevelLimits.get(codecMimeType);
        if (levels != null) {
            Integer level = (Integer) levels.get(profile);
            if (level != null) {
                return level;
            }
        }
        return -1;
    }

    public static Set getSupportedProfiles(CodecProfile codecProfile) {
        // Returns the stored set itself, not a copy, so a caller that adds to it changes the
        // shared table; an unknown bit depth gives an immutable empty set.
        Set profiles = (Set) profileSupport.get(codecProfile.getBitDepth());
        if (profiles == null) {
            profiles = Collections.emptySet();
        }
        return profiles;
    }

    public static Set getSupportedLevels(CodecProfile codecProfile) {
        Set levels = (Set) levelSupport.get(codecProfile.getEncoding());
        if (levels == null) {
            levels = Collections.emptySet();
        }
        return levels;
    }

    private static boolean isProfileSupported(int profile, CodecProfile codecProfile) {
        Set supportedProfiles = (Set) profileSupport.get(codecProfile.getBitDepth());
        return supportedProfiles != null && supportedProfiles.contains(profile);
    }

    private static boolean isLevelSupported(int level, CodecProfile codecProfile) {
        Set supportedLevels = (Set) levelSupport.get(codecProfile.getEncoding());
        return supportedLevels != null && supportedLevels.contains(level);
    }

    public static boolean isSupported(VideoSpec.VideoConfig videoConfig, CodecProfile targetProfile) {
        // Both checks must pass. For a target with bit depth 0 and encoding 2, a config with bit
        // depth 10 and HDR format 3 is supported, but one with HDR format 0 is not.
        return isProfileSupported(videoConfig.getBitDepth(), targetProfile) && isLevelSupported(videoConfig.getHdrFormat(), targetProfile);
    }

    public static int toProfileRepresentative(int profile) {
        Map map = profileRepresentatives;
        // Only 8 and 10 are keys, each mapping to itself, and no stored value is null.
        Checks.checkArgument(map.containsKey(profile));
        Integer representative = (Integer) map.get(profile);
        Objects.requireNonNull(representative);
        return representative;
    }

    public static int toLevelRepresentative(int level) {
        Map map = levelRepresentatives;
        // Keys are 0 to 4, mapping to 1, 3, 4, 5 and 6; any other level passes false to
        // Checks.checkArgument.
        Checks.checkArgument(map.containsKey(level));
        Integer representative = (Integer) map.get(level);
        Objects.requireNonNull(representative);
        return representative;
    }
}
