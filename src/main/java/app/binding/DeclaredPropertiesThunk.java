/*
 * Provider over a MemberScope.ListImpl whose invoke forwards to computeDeclaredProperties, so that
 * work waits until a caller asks for it.
 */
package app.binding;

import functions.Provider;

class DeclaredPropertiesThunk implements Provider {
    private final MemberScope.ListImpl target;

    public DeclaredPropertiesThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeDeclaredProperties(this.target);
    }
}
