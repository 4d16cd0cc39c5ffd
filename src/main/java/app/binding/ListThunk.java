/*
 * Provider that passes the captured raw List to ClassModel.MemberData.wrapList on invoke and
 * returns whatever it produces.
 */
package app.binding;

import java.util.List;

import functions.Provider;

class ListThunk implements Provider {
    private final List target;

    public ListThunk(List target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ClassModel.MemberData.wrapList(this.target);
    }
}
