/*
 * Delays ClassModel.computeConstructors for a captured ClassModel until invoke, then returns that
 * method's result.
 */
package app.binding;

import functions.Provider;

class ConstructorsThunk implements Provider {
    private final ClassModel target;

    public ConstructorsThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computeConstructors(this.target);
    }
}
