/*
 * Provider deferring MemberScope.ListImpl.computeAllFunctions for the captured ListImpl until
 * invoke is called, returning that result as is.
 */
package app.binding;

import functions.Provider;

class AllFunctionsThunk implements Provider {
    private final MemberScope.ListImpl target;

    public AllFunctionsThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeAllFunctions(this.target);
    }
}
