/*
 * Describes one media item (id, URLs, image size) as list snippet data, with a mutable flag for
 * whether its thumbnail has loaded.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MediaDetailsData(
    val id: Int? = null,
    val url: String? = null,
    val thumbUrl: String? = null,
    val imageHeight: Int? = null,
    val imageWidth: Int? = null,
    var isThumbLoaded: Boolean? = false
) : BaseSnippetData(), UniversalRvData
