/*
 * Adds a nullable, mutable isDefaultSelected flag to implementing data.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface DefaultSelectableInterface {
    var isDefaultSelected: Boolean?
}
