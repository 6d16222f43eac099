/*
 * An item holds an untyped, writable metaHeaderdata value that readers must cast themselves.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface MetadataHeaderInterface {
    var metaHeaderdata: Any?
}
