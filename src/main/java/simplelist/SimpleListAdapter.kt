package simplelist

import items.DefaultListAdapter

/**
 * One line per SimpleItem; the items come through setItems.
 */
class SimpleListAdapter : DefaultListAdapter()
