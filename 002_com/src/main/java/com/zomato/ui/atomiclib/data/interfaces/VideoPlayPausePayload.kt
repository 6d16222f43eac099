/*
 * Immutable payload carrying a single play-or-pause flag.
 */
package com.zomato.ui.atomiclib.data.interfaces

class VideoPlayPausePayload(val play: Boolean)
