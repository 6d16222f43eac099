/*
 * An item exposes a writable, non-null Int snippetHeight for callers to set.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface DynamicSnippetHeightInterface {
    var snippetHeight: Int
}
