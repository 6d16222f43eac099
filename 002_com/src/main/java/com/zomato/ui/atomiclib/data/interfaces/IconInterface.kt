/*
 * An item exposes read-only IconData through iconData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IconData

interface IconInterface {
    val iconData: IconData?
}
