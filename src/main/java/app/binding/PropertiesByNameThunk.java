/*
 * Provider whose invoke calls MemberScope.ListImpl.groupPropertiesByName on the captured ListImpl
 * and returns that grouping.
 */
package app.binding;

import functions.Provider;

class PropertiesByNameThunk implements Provider {
    private final MemberScope.ListImpl target;

    public PropertiesByNameThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.groupPropertiesByName(this.target);
    }
}
