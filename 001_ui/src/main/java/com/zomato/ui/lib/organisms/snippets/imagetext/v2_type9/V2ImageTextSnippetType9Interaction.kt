/*
 * Click callback contract for type 9 image-text snippets, receiving nullable snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

interface V2ImageTextSnippetType9Interaction {
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
}
