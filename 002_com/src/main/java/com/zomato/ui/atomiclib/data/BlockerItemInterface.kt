/*
 * Gives implementing data a mutable, nullable blockerId string.
 */
package com.zomato.ui.atomiclib.data

interface BlockerItemInterface {
    var blockerId: String?
}
