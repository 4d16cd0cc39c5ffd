/*
 * Provider that calls TypeParameterModel.computeUpperBounds for its captured TypeParameterModel
 * whenever invoke runs and returns the result.
 */
package app.binding;

import functions.Provider;

class UpperBoundsThunk implements Provider {
    private final TypeParameterModel target;

    public UpperBoundsThunk(TypeParameterModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return TypeParameterModel.computeUpperBounds(this.target);
    }
}
