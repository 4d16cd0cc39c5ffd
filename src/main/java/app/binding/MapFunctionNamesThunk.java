/*
 * Map-backed counterpart of the list function-name provider: invoke passes the captured
 * MemberScope.MapImpl and owner MemberScope to MapImpl.computeFunctionNames.
 */
package app.binding;

import functions.Provider;

class MapFunctionNamesThunk implements Provider {
    private final MemberScope.MapImpl target;
    private final MemberScope owner;

    public MapFunctionNamesThunk(MemberScope.MapImpl target, MemberScope owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return MemberScope.MapImpl.computeFunctionNames(this.target, this.owner);
    }
}
