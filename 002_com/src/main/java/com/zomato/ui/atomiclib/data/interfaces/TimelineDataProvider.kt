/*
 * Mutable, nullable timeline settings a snippet exposes, covering visibility, styling, title and
 * icon, plus a separate backward-timeline flag.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

interface TimelineDataProvider {
    var showTimeline: Boolean?
    var timelineColor: ColorData?
    var timelineType: TimelineViewType?
    var timelineTitle: TextData?
    var timelineIcon: IconData?
    var showBackwardTimeline: Boolean?
}
