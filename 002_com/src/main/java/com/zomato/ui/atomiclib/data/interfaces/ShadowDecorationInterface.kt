/*
 * An item holds a writable shouldAddShadow flag, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ShadowDecorationInterface {
    var shouldAddShadow: Boolean?
}
