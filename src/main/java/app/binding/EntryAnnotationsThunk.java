/*
 * Captures a ClassModel and a ClassData, then on invoke passes both, ClassModel first, to
 * ClassModel.EntryData.loadEntryAnnotations and returns its result.
 */
package app.binding;

import functions.Provider;
import metadata.ClassData;

class EntryAnnotationsThunk implements Provider {
    private final ClassModel target;
    private final ClassData owner;

    public EntryAnnotationsThunk(ClassModel target, ClassData owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ClassModel.EntryData.loadEntryAnnotations(this.target, this.owner);
    }
}
