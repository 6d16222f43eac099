/*
 * Builds star-rating display data from an optional StarRatingData: a rating text, a count text on
 * a grey background and an icon on a yellow background. It also copies the raw tag size, value and
 * tag text onto the inherited RatingData fields.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit

/**
 * Unless a caller passes defaultIconString, it is read through AtomicUiKit on each construction
 * and handed to ZIconData.create with the data's own icon.
 */
class ZStarRatingData(data: StarRatingData?, defaultIconString: String = AtomicUiKit.getString(R.string.icon_font_new_star_rating)) : RatingData() {
    val ratingValue: ZTextData
    val ratingCount: ZTextData
    val iconData: ZIconData

    init {
        // Falls back to the numeric rating when no tag text is given
        val titleText = data?.tagText ?: TextData(data?.value?.toString())
        // With null data, titleText is TextData wrapping null, not null itself.
        ratingValue = ZTextData.create(22, titleText)
        val subtitleText = data?.subtitle
        ratingCount = ZTextData.create(22, subtitleText, bgColor = R.color.sushi_grey_500)
        val iconValue = data?.icon
        iconData = ZIconData.create(iconValue, defaultIconString, bgColor = R.color.sushi_yellow_700)
        tagSize = data?.tagSize
        value = data?.value
        tagText = data?.tagText
    }
}
