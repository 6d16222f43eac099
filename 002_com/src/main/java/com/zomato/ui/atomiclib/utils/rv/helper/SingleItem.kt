package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Marker for recycler view items that form one single block.
 */

interface SingleItem
