package com.ixravel.menu.adapters

/** The combos offered with an item; the item screen only holds a field of this type so far. */
class CombosListAdapter
