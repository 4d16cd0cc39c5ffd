/*
 * Wraps MappingFunctions.resultOf as a stateless ResultFunction; a root that isn't a ResultSource
 * throws ClassCastException.
 */
package app.rx.mapping;

import functions.ResultFunction;

import nodes.ResultSource;

class ResultMapper implements ResultFunction {

    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
    }

    @Override
    public Object invoke(Object root) {
        return MappingFunctions.resultOf((ResultSource) root);
    }
}
