/*
 * How the content of a type 30 snippet sits vertically; read from "vertical_content_alignment".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.SerializedName

enum class VerticalContentAlignment {
    @SerializedName("top")
    TOP
}
