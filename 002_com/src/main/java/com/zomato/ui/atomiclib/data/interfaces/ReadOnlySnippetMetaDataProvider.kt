/*
 * An item exposes a read-only rankValue Int, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ReadOnlySnippetMetaDataProvider {
    val rankValue: Int?
}
