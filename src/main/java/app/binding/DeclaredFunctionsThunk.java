/*
 * Provider over a MemberScope.ListImpl; invoke forwards it to computeDeclaredFunctions and returns
 * the result without changing it.
 */
package app.binding;

import functions.Provider;

class DeclaredFunctionsThunk implements Provider {
    private final MemberScope.ListImpl target;

    public DeclaredFunctionsThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeDeclaredFunctions(this.target);
    }
}
