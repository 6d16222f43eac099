/*
 * Lets a data object carry a nullable, mutable list of BasicApiResponseData.
 */
package com.zomato.ui.atomiclib.data

interface BasicDataInterface {
    var apis: List<BasicApiResponseData>?
}
