package maincategory

import items.DefaultListAdapter

/**
 * One row per main category; the categories come through setItems.
 */
class MainCategoryListAdapter : DefaultListAdapter()
