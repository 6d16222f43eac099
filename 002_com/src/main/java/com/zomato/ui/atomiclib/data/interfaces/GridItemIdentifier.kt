/*
 * Mutable layout metadata an item carries: grid membership, first/last row flags, counts and its
 * grid position.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface GridItemIdentifier {
    var isGridItem: Boolean
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var sectionCount: Int
    var totalGridItems: Int
    var gridItemPosition: Int
}
