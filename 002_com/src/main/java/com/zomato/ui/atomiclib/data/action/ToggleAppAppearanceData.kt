/*
 * An action payload whose one mutable type string, read from the type key, may be null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToggleAppAppearanceData(@SerializedName("type")
                                   @Expose
                                   var type: String? = null): ActionData
