/*
 * Declares one optional integer property, sideType, for implementing classes to expose.
 */
package com.zomato.ui.lib.data.zigzag

interface ZigZagSuccessDecoratorData {
    val sideType: Int?
}
