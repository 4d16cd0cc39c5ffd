/*
 * Defers MemberScope.ListImpl.computeTypeAliases for the captured ListImpl until invoke, returning
 * the result of that static call.
 */
package app.binding;

import functions.Provider;

class TypeAliasesThunk implements Provider {
    private final MemberScope.ListImpl target;

    public TypeAliasesThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeTypeAliases(this.target);
    }
}
