/*
 * A serializable payload that holds a single non-null selection flag.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

data class SelectSnippetPayload(val isSelected: Boolean) : Serializable
