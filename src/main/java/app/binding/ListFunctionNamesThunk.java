/*
 * Holds a MemberScope.ListImpl and an owner MemberScope, and on invoke passes both, in that order,
 * to ListImpl.computeFunctionNames, returning its result.
 */
package app.binding;

import functions.Provider;

class ListFunctionNamesThunk implements Provider {
    private final MemberScope.ListImpl target;
    private final MemberScope owner;

    public ListFunctionNamesThunk(MemberScope.ListImpl target, MemberScope owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeFunctionNames(this.target, this.owner);
    }
}
