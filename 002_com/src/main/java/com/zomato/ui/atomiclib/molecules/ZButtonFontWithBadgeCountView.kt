/*
 * A clickable frame that shows an icon-font glyph with an optional badge, either a tag or a small
 * dot, chosen by the data's highlight type. The init inflates the layout into this frame, finds
 * the icon, tag and dot children, and sets the click listener. It also gives the dot and the tag
 * the same themed rounded background with a white stroke. setData stores the data, sets the glyph
 * and its colour, and hides both badges before showing at most one. A click forwards the stored
 * data's click action to the optional interaction, or null if setData has not been called.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke

class ZButtonFontWithBadgeCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: ZButtonFontWithBadgeCountInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    private val iconView: ZIconFontTextView
    private val tagView: ZTag
    private val notificationDot: View

    private var data: ZButtonFontWithBadgeCountData? = null
    /**
     * Both type strings are matched against highlightType exactly, so any difference in case or
     * spelling shows no badge.
     */
    private val dotType = "dot"
    private val tagType = "tag"
    /**
     * Horizontal padding for the tag, applied after its data is set; 0 is used when it is null.
     */
    private val horizontalPadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_button_font_with_count_badge, this, true)
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        iconView = findViewById<ZIconFontTextView>(R.id.icon_font).apply {
            textSize = resources?.getDimension(R.dimen.notification_badge_number) ?: 0f
            // The background is cleared so that only the glyph is drawn for the icon.
            background = null
        }

        tagView = findViewById(R.id.icon_tag)
        notificationDot = findViewById(R.id.notification_dot)

        // The listener is on the whole frame, so a tap on the badge also counts as a click.
        setOnClickListener { handleClick() }

        // All eight radius values are equal, so every corner of the dot and the tag is rounded the
        // same.
        val cornerRadius =
            resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_base)?.toFloat() ?: 0f
        setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
            notificationDot,
            ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor500),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            resources?.getColor(R.color.sushi_white) ?: 0,
            resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) ?: 0
        )
        setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
            tagView,
            ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor500),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            resources?.getColor(R.color.sushi_white) ?: 0,
            resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) ?: 0
        )
    }

    fun setData(zButtonFontWithBadgeCount: ZButtonFontWithBadgeCountData) {
        // The data is kept for handleClick, which reads its clickAction.
        data = zButtonFontWithBadgeCount

        if (zButtonFontWithBadgeCount == null) {
            iconView.visibility = GONE
        } else {
            iconView.visibility = VISIBLE

            iconView.text = zButtonFontWithBadgeCount.iconData?.code
            // If the colour data is absent or getColorFromData gives null, the let chain skips,
            // and the icon keeps whatever colour it had before.
            zButtonFontWithBadgeCount.color?.let { getColorFromData(context, it) }
                ?.toInt()?.let { iconView.setTextColor(it) }
            // highlightType picks the tag or the dot. Any other value shows neither badge.
            tagView.visibility = View.GONE
            notificationDot.visibility = View.GONE
            if (zButtonFontWithBadgeCount.actionItemHighlightData?.highlightType == tagType) {
                // The !! holds because the safe-call comparison matched tagType only when the
                // highlight data is non-null.
                tagView.setTagDataWithSizeAndVisibility(
                    zButtonFontWithBadgeCount.actionItemHighlightData!!.tag,
                    defaultColorRes = R.color.sushi_white
                )
                // Only left and right padding are set; top and bottom are forced to 0.
                tagView.setPadding(horizontalPadding ?: 0, 0, horizontalPadding ?: 0, 0)
            } else if (zButtonFontWithBadgeCount.actionItemHighlightData?.highlightType == dotType) {
                notificationDot.visibility = View.VISIBLE
            }
        }
    }

    private fun handleClick() {
        // Does nothing when no interaction was passed to the constructor.
        interaction?.onZButtonClicked(data?.clickAction)
    }

    /**
     * Implemented by the owner to receive the click action of the stored data.
     */
    interface ZButtonFontWithBadgeCountInteraction {
        fun onZButtonClicked(clickAction: ActionItemData?)
    }
}
