/*
 * An item holds writable SnippetCornerRadiusData through snippetCornerRadiusData, which may be
 * null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetCornerRadiusInterface {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}
