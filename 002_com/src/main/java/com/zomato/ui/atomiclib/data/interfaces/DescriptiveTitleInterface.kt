package com.zomato.ui.atomiclib.data.interfaces

/**
 * A title with a subtitle under it.
 */
interface DescriptiveTitleInterface : TitleInterface, SubtitleInterface
