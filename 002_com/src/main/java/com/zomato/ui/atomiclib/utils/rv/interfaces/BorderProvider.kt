/*
 * Gives an item a mutable, nullable border property to hold its border.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

interface BorderProvider {
    var border: Border?
}
