/*
 * Provider returning ClassModel.TypeData.computeParameters for the captured ClassModel, which is
 * passed in rather than a TypeData.
 */
package app.binding;

import functions.Provider;

class ParametersThunk implements Provider {
    private final ClassModel target;

    public ParametersThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.TypeData.computeParameters(this.target);
    }
}
