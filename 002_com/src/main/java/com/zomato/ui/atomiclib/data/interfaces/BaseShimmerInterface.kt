/*
 * Adds a nullable, mutable startShimmer flag to implementing data.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface BaseShimmerInterface {
    var startShimmer: Boolean?
}
