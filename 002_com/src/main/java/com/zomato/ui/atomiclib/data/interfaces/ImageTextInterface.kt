/*
 * Combines ImageInterface and TitleInterface, so an item gives both imageData and titleData.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ImageTextInterface : ImageInterface, TitleInterface
