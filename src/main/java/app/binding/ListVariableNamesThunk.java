/*
 * Defers ListImpl.computeVariableNames until invoke, then calls it with the captured
 * MemberScope.ListImpl first and the owner MemberScope second, returning its result.
 */
package app.binding;

import functions.Provider;

class ListVariableNamesThunk implements Provider {
    private final MemberScope.ListImpl target;
    private final MemberScope owner;

    public ListVariableNamesThunk(MemberScope.ListImpl target, MemberScope owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeVariableNames(this.target, this.owner);
    }
}
