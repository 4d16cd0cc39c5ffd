/*
 * Provider that returns ClassModel.computeSealedSubclasses for the ClassModel captured at
 * construction, evaluated at each invoke.
 */
package app.binding;

import functions.Provider;

class SealedSubclassesThunk implements Provider {
    private final ClassModel target;

    public SealedSubclassesThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computeSealedSubclasses(this.target);
    }
}
