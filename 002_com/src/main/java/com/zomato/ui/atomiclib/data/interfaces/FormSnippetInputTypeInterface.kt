/*
 * An item carries a writable formSnippetInputType string, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface FormSnippetInputTypeInterface {
    var formSnippetInputType: String?
}
