/*
 * Wraps one nullable String identifier in a Serializable value.
 */
package com.zomato.ui.atomiclib.data.zbutton

import java.io.Serializable

data class ExpandCollapsePayload(val identifier: String?) : Serializable
