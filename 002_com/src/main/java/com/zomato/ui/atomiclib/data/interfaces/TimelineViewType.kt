package com.zomato.ui.atomiclib.data.interfaces

/**
 * Kind of timeline drawn beside a list item (see TimelineDataProvider).
 */
enum class TimelineViewType
