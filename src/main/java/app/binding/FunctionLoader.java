/*
 * Turns a Name into the result of MemberScope.MapImpl.loadFunctions for the captured MapImpl;
 * non-Name arguments fail the cast with ClassCastException.
 */
package app.binding;

import functions.ResultFunction;
import naming.Name;

class FunctionLoader implements ResultFunction {
    private final MemberScope.MapImpl target;

    public FunctionLoader(MemberScope.MapImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        return MemberScope.MapImpl.loadFunctions(this.target, (Name) obj);
    }
}
