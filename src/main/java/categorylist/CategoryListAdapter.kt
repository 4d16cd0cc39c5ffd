package categorylist

import items.DefaultListAdapter

/**
 * One row per category; the categories come through setItems.
 */
class CategoryListAdapter : DefaultListAdapter()
