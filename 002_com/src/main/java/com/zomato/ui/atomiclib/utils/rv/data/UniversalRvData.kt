package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks a model that a universal list can hold; the list picks the view renderer by the item's
 * class.
 */
interface UniversalRvData
