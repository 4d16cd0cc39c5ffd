/*
 * Holds another Provider and, on invoke, passes it to MemberScope.resolveClassNames, returning
 * that method's result.
 */
package app.binding;

import functions.Provider;

class ClassNamesThunk implements Provider {
    private final Provider target;

    public ClassNamesThunk(Provider target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return MemberScope.resolveClassNames(this.target);
    }
}
