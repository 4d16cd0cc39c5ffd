/*
 * Adapts MappingFunctions.childrenOf to TreeWalker's children lookup; INSTANCE is a shared,
 * stateless instance.
 */
package app.rx.mapping;

import app.util2.TreeWalker;

import nodes.ChildrenSource;

/**
 * A function for extracting a node's children.
 */
class ChildrenMapper implements TreeWalker.ChildrenFunction {

    public static final ChildrenMapper INSTANCE = new ChildrenMapper();

    public ChildrenMapper() {
    }

    @Override
    public Iterable mapChildren(Object root) {
        // A root that is not a ChildrenSource throws ClassCastException here.
        return MappingFunctions.childrenOf((ChildrenSource) root);
    }
}
