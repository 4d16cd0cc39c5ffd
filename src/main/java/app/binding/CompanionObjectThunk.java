/*
 * Provider that returns ClassModel.computeCompanionObject for its captured ClassModel each time
 * invoke runs.
 */
package app.binding;

import functions.Provider;

class CompanionObjectThunk implements Provider {
    private final ClassModel target;

    public CompanionObjectThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computeCompanionObject(this.target);
    }
}
