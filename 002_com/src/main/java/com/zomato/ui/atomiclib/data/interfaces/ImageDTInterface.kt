package com.zomato.ui.atomiclib.data.interfaces

/**
 * An image with a title and a subtitle.
 */
interface ImageDTInterface : ImageInterface, DescriptiveTitleInterface
