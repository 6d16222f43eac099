/*
 * An item exposes read-only TagData through tagData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

interface TagInterface {
    val tagData: TagData?
}
