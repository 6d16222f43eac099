/*
 * An item exposes a read-only LeftContainerData through leftContainer, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.LeftContainerData

interface LeftContainerImageInterface {
    val leftContainer: LeftContainerData?
}
