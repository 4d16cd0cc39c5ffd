/*
 * Provider that postpones ClassModel.MemberData.computeRefinedSupertypes for a captured MemberData
 * until invoke and returns its result.
 */
package app.binding;

import functions.Provider;

class RefinedSupertypesThunk implements Provider {
    private final ClassModel.MemberData target;

    public RefinedSupertypesThunk(ClassModel.MemberData target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.MemberData.computeRefinedSupertypes(this.target);
    }
}
