/*
 * Provider that, when invoked, returns ClassModel.EntryData.computeEnumMemberNames for the
 * EntryData captured at construction.
 */
package app.binding;

import functions.Provider;

class EnumMemberNamesThunk implements Provider {
    private final ClassModel.EntryData target;

    public EnumMemberNamesThunk(ClassModel.EntryData target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.EntryData.computeEnumMemberNames(this.target);
    }
}
