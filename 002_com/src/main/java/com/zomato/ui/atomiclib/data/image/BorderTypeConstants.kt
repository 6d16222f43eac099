/*
 * Holds the border_type strings that BorderDataDeserializer recognises.
 */
package com.zomato.ui.atomiclib.data.image

object BorderTypeConstants {
    const val DASHED = "dashed"
}
