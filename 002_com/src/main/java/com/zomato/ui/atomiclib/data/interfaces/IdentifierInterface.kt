/*
 * An item exposes a read-only id string, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdentifierInterface {
    val id: String?
}
