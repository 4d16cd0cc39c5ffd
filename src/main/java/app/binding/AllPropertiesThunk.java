/*
 * Defers computeAllProperties on a captured MemberScope.ListImpl to invoke time; each invoke call
 * delegates anew to that static method.
 */
package app.binding;

import functions.Provider;

class AllPropertiesThunk implements Provider {
    private final MemberScope.ListImpl target;

    public AllPropertiesThunk(MemberScope.ListImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.ListImpl.computeAllProperties(this.target);
    }
}
