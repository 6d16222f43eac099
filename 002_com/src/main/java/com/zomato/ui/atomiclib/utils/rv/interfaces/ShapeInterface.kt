package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Base for interfaces that give a recycler view item a shape.
 */
interface ShapeInterface {
}
