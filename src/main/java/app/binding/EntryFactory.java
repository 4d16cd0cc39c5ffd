/*
 * Maps a Name to ClassModel.EntryData.createEntry(target, owner, name); the argument is cast to
 * Name, so any other type throws ClassCastException.
 */
package app.binding;

import functions.ResultFunction;
import naming.Name;

class EntryFactory implements ResultFunction {
    private final ClassModel.EntryData target;
    private final ClassModel owner;

    public EntryFactory(ClassModel.EntryData target, ClassModel owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        return ClassModel.EntryData.createEntry(this.target, this.owner, (Name) obj);
    }
}
