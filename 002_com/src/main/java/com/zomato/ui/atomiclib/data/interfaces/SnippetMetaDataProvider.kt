/*
 * Deprecated variant of ReadOnlySnippetMetaDataProvider that makes rankValue writable and adds
 * Serializable.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

@Deprecated("Use ReadOnlySnippetMetaDataProvider")
interface SnippetMetaDataProvider : ReadOnlySnippetMetaDataProvider, Serializable {
    override var rankValue: Int?
}
