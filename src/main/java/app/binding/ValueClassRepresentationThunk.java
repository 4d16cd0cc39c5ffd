/*
 * Provider delaying ClassModel.computeValueClassRepresentation for a captured ClassModel until
 * invoke, then returning that method's result as is.
 */
package app.binding;

import functions.Provider;

class ValueClassRepresentationThunk implements Provider {
    private final ClassModel target;

    public ValueClassRepresentationThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computeValueClassRepresentation(this.target);
    }
}
