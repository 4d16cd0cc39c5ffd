/*
 * Provider that calls MemberScope.ListImpl.groupTypeAliasesByName on its captured ListImpl when
 * invoked, returning that grouping unchanged.
 */
package app.binding;

import functions.Provider;

class TypeAliasesByNameThunk implements Provider {
    private final MemberScope.ListImpl target;

    public TypeAliasesByNameThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.groupTypeAliasesByName(this.target);
    }
}
