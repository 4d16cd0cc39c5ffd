/*
 * Adapts MappingFunctions.filteredChildrenOf to TreeWalker's children lookup, forwarding the flag
 * fixed at construction on every call.
 */
package app.rx.mapping;

import app.util2.TreeWalker;

import nodes.FilterSource;

/**
 * A function for extracting a node's filtered children.
 */
class FilteredChildrenMapper implements TreeWalker.ChildrenFunction {

    private final boolean filterEnabled;

    public FilteredChildrenMapper(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    @Override
    public Iterable mapChildren(Object root) {
        // A root that is not a FilterSource throws ClassCastException before the call.
        return MappingFunctions.filteredChildrenOf(filterEnabled, (FilterSource) root);
    }
}
