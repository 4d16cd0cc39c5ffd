/*
 * Maps a Name to MemberScope.MapImpl.loadTypeAlias for the captured MapImpl; the argument must be
 * a Name or the cast throws ClassCastException.
 */
package app.binding;

import functions.ResultFunction;
import naming.Name;

class TypeAliasLoader implements ResultFunction {
    private final MemberScope.MapImpl target;

    public TypeAliasLoader(MemberScope.MapImpl target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        return MemberScope.MapImpl.loadTypeAlias(this.target, (Name) obj);
    }
}
