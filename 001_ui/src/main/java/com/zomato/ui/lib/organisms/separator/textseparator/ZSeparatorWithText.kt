/*
 * Shows a title between two separator lines in one horizontal row, filled from a
 * ZSeparatorWithTextData item. The constructor inflates the layout and keeps the three child
 * views. setData then sends the same separator config to both lines and renders its title through
 * markdown in a fixed grey colour.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setSeparatorConfigData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.snippet.commons.R

class ZSeparatorWithText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZSeparatorWithTextData> {
    val leftSeparator: ZSeparator
    val rightSeparator: ZSeparator
    val titleView: ZTextView
    /**
     * The lookups must come after inflate, because the children only exist once the layout is
     * attached to this view.
     */
    init {
        inflate(context, R.layout.layout_separator_with_text, this)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        titleView = findViewById(R.id.title)
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Reads only item.separator. Its title becomes the text and the whole config styles both
     * lines, so bgColor and itemSpacing on the item are ignored here.
     */
    override fun setData(item: ZSeparatorWithTextData?) {
        titleView.setTextDataWithMarkdown(
            ZTextData.create(
                33,
                item?.separator?.title, colorRes = R.color.sushi_grey_900
            )
        )
        // Both sides get the identical config, so the left and right lines always match.
        item?.separator.let {
            leftSeparator.setSeparatorConfigData(it)
            rightSeparator.setSeparatorConfigData(it)
        }
    }


}
