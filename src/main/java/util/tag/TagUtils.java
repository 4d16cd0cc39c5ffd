package util.tag;

import util.reflect.ClassRef;

import util.StringUtils;

public abstract class TagUtils {

    /**
     * Builds the class name as `${package}.${relativeName}`, where nested class names
     * in the relative name are joined with '$'. The package part is left out for the root package.
     *
     * @param classRef Class reference to build the name for
     * @return The built class name
     */
    public static final String tagOf(ClassRef classRef) {
        return buildTag(classRef);
    }

    private static final String buildTag(ClassRef classRef) {
        // Nested names use '$', so "Outer.Inner" becomes "Outer$Inner".
        String className = StringUtils.replace(classRef.getRelativeClassName().asString(), '.', '$', false, 4, null);
        // The root package gets no prefix, which avoids a leading dot.
        if (classRef.getPackageName().isRoot()) return className;

        return classRef.getPackageName() + "." + className;
    }
}
