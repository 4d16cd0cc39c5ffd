/*
 * Provider that defers ClassModel.MemberData.computeAllDescriptors for one captured MemberData
 * until invoke, returning its result unchanged.
 */
package app.binding;

import functions.Provider;

class AllDescriptorsThunk implements Provider {
    private final ClassModel.MemberData target;

    public AllDescriptorsThunk(ClassModel.MemberData target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.MemberData.computeAllDescriptors(this.target);
    }
}
