/*
 * Looks up properties for a Name by calling MemberScope.MapImpl.loadProperties with the captured
 * MapImpl; non-Name arguments throw ClassCastException at the cast.
 */
package app.binding;

import functions.ResultFunction;
import naming.Name;

class PropertyLoader implements ResultFunction {
    private final MemberScope.MapImpl target;

    public PropertyLoader(MemberScope.MapImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        return MemberScope.MapImpl.loadProperties(this.target, (Name) obj);
    }
}
