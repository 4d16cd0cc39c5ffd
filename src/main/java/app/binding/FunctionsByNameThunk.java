/*
 * Provider deferring MemberScope.ListImpl.groupFunctionsByName on its captured ListImpl until
 * invoke, then returning that grouping.
 */
package app.binding;

import functions.Provider;

class FunctionsByNameThunk implements Provider {
    private final MemberScope.ListImpl target;

    public FunctionsByNameThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.groupFunctionsByName(this.target);
    }
}
