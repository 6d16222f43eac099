package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Implemented by views that can be bound to data of type [T].
 */

interface DataBindable<T> {

    /**
     * Takes a nullable value, so implementations must handle null data.
     */
    fun setData(data: T?)

}
