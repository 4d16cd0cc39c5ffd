/*
 * Defers ClassModel.computePrimaryConstructor for the captured ClassModel until invoke, returning
 * whatever that static method yields.
 */
package app.binding;

import functions.Provider;

class PrimaryConstructorThunk implements Provider {
    private final ClassModel target;

    public PrimaryConstructorThunk(ClassModel target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.computePrimaryConstructor(this.target);
    }
}
