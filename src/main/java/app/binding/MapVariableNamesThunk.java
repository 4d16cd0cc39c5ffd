/*
 * On invoke, calls MemberScope.MapImpl.computeVariableNames with the captured MapImpl and owner
 * MemberScope, in that order, and returns the result unchanged.
 */
package app.binding;

import functions.Provider;

class MapVariableNamesThunk implements Provider {
    private final MemberScope.MapImpl target;
    private final MemberScope owner;

    public MapVariableNamesThunk(MemberScope.MapImpl target, MemberScope owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return MemberScope.MapImpl.computeVariableNames(this.target, this.owner);
    }
}
