/*
 * On invoke, returns MemberScope.computeClassifierNames for the MemberScope captured at
 * construction; the constructor itself computes nothing.
 */
package app.binding;

import functions.Provider;

class ClassifierNamesThunk implements Provider {
    private final MemberScope target;

    public ClassifierNamesThunk(MemberScope target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.computeClassifierNames(this.target);
    }
}
