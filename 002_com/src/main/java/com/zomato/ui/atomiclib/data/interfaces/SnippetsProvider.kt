/*
 * Exposes a nullable snippet list; any stops at the first snippet matching the predicate, and a
 * null or empty list gives false.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SnippetsProvider {
    val snippets: List<UniversalRvData>?

    fun any(predicate: (UniversalRvData) -> Boolean): Boolean {
        val items = snippets
        if (items == null) return false
        for (item in items) if (predicate(item)) return true
        return false
    }
}
