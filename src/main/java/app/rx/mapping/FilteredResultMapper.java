/*
 * Wraps MappingFunctions.filteredResultOf as a ResultFunction; the flag fixed at construction is
 * forwarded on every invoke, and roots must be FilterSource instances.
 */
package app.rx.mapping;

import functions.ResultFunction;

import nodes.FilterSource;

class FilteredResultMapper implements ResultFunction {

    private final boolean filterEnabled;

    public FilteredResultMapper(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    @Override
    public Object invoke(Object root) {
        return MappingFunctions.filteredResultOf(filterEnabled, (FilterSource) root);
    }
}
