/*
 * Provider whose invoke returns ClassModel.computeAnnotations for the ClassModel given at
 * construction.
 */
package app.binding;

import functions.Provider;

class AnnotationsThunk implements Provider {
    private final ClassModel target;

    public AnnotationsThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computeAnnotations(this.target);
    }
}
