/*
 * An item holds a writable, non-null Int position that callers can reassign.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetPositionalInterface {
    var position: Int
}
