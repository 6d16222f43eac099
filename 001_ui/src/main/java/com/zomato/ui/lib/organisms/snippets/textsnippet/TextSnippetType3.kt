/*
 * Renders a text snippet card from a TextSnippetType3Data: a styled rounded background, an
 * optional title, a stack of subtitle rows that can carry leading and trailing font icons, and an
 * optional circular right icon. setData is the only entry point. It applies padding and
 * background, builds the title and subtitle rows, then calls updateRightIcon, which reads the
 * stored data field and so must run after it is assigned. Clicks on the whole card and on the
 * right icon go to the optional interaction callback. The right icon stays disabled while its API
 * call is running.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.utils.getContinousStartEndIconText
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getTextAlignment
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.getTypeFaceFromTextSize
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setCircleShape
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.init.SnippetCoreUiKit
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.snippet.commons.R
import okhttp3.Request

/**
 * The interaction is a public var, so it can be attached after construction. Both click handlers
 * read it at click time, so a later assignment still takes effect.
 */
class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: TextSnippetType3Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle), DataBindable<TextSnippetType3Data> {

    private val rightIcon: ZIconFontTextView
    private val title: ZTextView
    private val verticalSubtitlesContainer: LinearLayout
    /**
     * Holds the most recently bound item, so the click handlers and updateRightIcon can reach it
     * outside setData.
     */
    private var data: TextSnippetType3Data? = null

    init {
        // Inflates the layout into this view, so the findViewById lookups below resolve against
        // its children.
        inflate(context, R.layout.text_snippet_type_3, this)

        rightIcon = findViewById(R.id.right_icon)
        title = findViewById(R.id.title)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)

        // The values -1 and -2 are the standard MATCH_PARENT and WRAP_CONTENT, so the card fills
        // its parent's width and wraps its content height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setOnClickListener { handleClick() }
    }

    /**
     * A null argument is ignored, so the view keeps whatever it showed for the previous item.
     */
    override fun setData(data: TextSnippetType3Data?) {
        if (data != null) {
            this.data = data
            setTalkbackText(data.contentDescription?.accessibilityTextToRead)
            val layoutConfigData = data.layoutConfigData
            // Layout config padding takes priority. Spacing config padding is used only when
            // layoutConfigData is absent.
            if (layoutConfigData != null) {
                setPaddingFromLayoutConfigData(this, layoutConfigData)
            } else {
                setPaddingFromSpacingConfigData(this, data.spacingConfigData)
            }

            val snippetBackgroundColor = getColorFromData(context, data.snippetBgColor)
                ?: getResolvedColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

            // Each corner tries the per-corner dp value first, then the shared cornerRadius, then
            // 0. For example, with no snippetCornerRadiusData and cornerRadius 8, every slot gets
            // dpToPX(8). Each corner is computed twice, so it fills two adjacent array slots.
            val topLeftRadius = data.snippetCornerRadiusData?.topLeftRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f
            val topLeftRadius2 = data.snippetCornerRadiusData?.topLeftRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f

            val topRightRadius = data.snippetCornerRadiusData?.topRightRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f
            val topRightRadius2 = data.snippetCornerRadiusData?.topRightRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f

            val bottomLeftRadius = data.snippetCornerRadiusData?.bottomLeftRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f
            val bottomLeftRadius2 = data.snippetCornerRadiusData?.bottomLeftRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f

            val bottomRightRadius = data.snippetCornerRadiusData?.bottomRightRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f
            val bottomRightRadius2 = data.snippetCornerRadiusData?.bottomRightRadius?.let { dpToPXFloat(it) }
                ?: data.cornerRadius?.let { dpToPX(it).toFloat() }
                ?: 0.0f
            // The eight entries are passed in pairs, in this order: top-left, top-right,
            // bottom-right, bottom-left.
            val cornerRadius = floatArrayOf(
                topLeftRadius,
                topLeftRadius2,
                topRightRadius,
                topRightRadius2,
                bottomRightRadius,
                bottomRightRadius2,
                bottomLeftRadius,
                bottomLeftRadius2
            )

            // Only the first border colour is used. Without border data, the stroke is transparent
            // with width 0, so no outline shows.
            val strokeColor = getColorFromData(context, data.snippetBorderData?.colors?.getSafely(0))
                ?: getResolvedColorToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            val strokeWidth = data.snippetBorderData?.width?.toInt() ?: 0

            setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                snippetBackgroundColor, cornerRadius, strokeColor, strokeWidth
            )

            // The title is shown only when its text is non-null and non-empty. Otherwise the view
            // is hidden, so a recycled view never shows stale text.
            val titleData = data.titleData?.takeIf { !it.text.isNullOrEmpty() }
            if (titleData != null) {
                title.visibility = VISIBLE
                // Wraps titleData in a ZTextData, passing the literal 14 and a default text colour
                // attribute. The markdown flag, clickability, type, end icon and colours below are
                // all read from this wrapper.
                val trackedText = ZTextData.Companion.create(
                    14,
                    data.titleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    R.attr.color_text_default
                )
                val modifiedText: CharSequence?
                if (trackedText.isMarkdownText == 1) {
                    // Link clicks inside markdown work only with LinkMovementMethod, so it is
                    // installed only for clickable text. It is cleared otherwise, so a reused view
                    // does not keep handling links.
                    title.movementMethod =
                        if (trackedText.isClickable == true) LinkMovementMethod.getInstance() else null
                    val textColor = trackedText.getTextColor(context)
                    // This Paint mirrors the title's colour, size and typeface so
                    // DashedUnderlineConfig can measure and draw dashed underlines that match the
                    // rendered text.
                    val paint = Paint().apply {
                        color = textColor
                        textSize = resources.getDimension(ZTextView.resolveZTextType(trackedText.type ?: 14))
                        isAntiAlias = true
                        typeface = getTypeFaceFromTextSize(titleData, context)
                    }
                    modifiedText = parseMarkedDownText(
                        title.context,
                        trackedText.text.toString(),
                        trackedText.isClickable,
                        trackedText.markdownVersion,
                        DashedUnderlineConfig(
                            textColor,
                            resources.getDimension(R.dimen.sushi_spacing_micro),
                            resources.getDimension(R.dimen.dimen_two_point_five),
                            resources.getDimension(R.dimen.sushi_spacing_pico),
                            resources.getDimension(R.dimen.sushi_spacing_nano),
                            paint
                        )
                    )
                } else {
                    modifiedText = trackedText.text
                }
                // The icon-aware text builder needs the title size in pixels. It uses the font
                // from the data, or else the 400 text size dimension.
                val titleTextSize = (titleData.font?.let { getTextSizeFromData(it) }
                    ?: getDimensionPixelOffset(context, R.dimen.sushi_textsize_400)).toFloat()
                // Appends the end icon from trackedText after the parsed text, coloured with the
                // icon end colour. The only start or end icon argument here is iconEnd.
                title.text = context.getContinousStartEndIconText(
                    false,
                    trackedText.iconEndIcon,
                    modifiedText,
                    titleTextSize,
                    trackedText.getTextColor(context),
                    false,
                    trackedText.getIconEndColor(context),
                    floatArrayOf(getDimensionPixelOffset(context, R.dimen.sushi_textsize_200).toFloat())
                )
                title.setTextColor(
                    getColorFromData(context, titleData.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                )

                title.gravity = getTextAlignment(titleData.alignment)

                // Even with non-empty text, the title is hidden when the wrapper has no text type.
                val textType = trackedText.type
                if (textType != null) {
                    title.setTextViewType(textType)
                } else {
                    title.visibility = GONE
                }
            } else {
                title.visibility = GONE
            }

            val verticalSubtitles = data.verticalSubtitles?.takeIf { it.isNotEmpty() }
            if (verticalSubtitles != null) {
                verticalSubtitlesContainer.visibility = VISIBLE
                // Earlier rows are cleared first, because setData can run again on the same view.
                // Without this, subtitle rows would pile up across binds.
                verticalSubtitlesContainer.removeAllViews()
                val verticalPadding = getDimensionPixelOffset(context, R.dimen.sushi_spacing_macro)
                val compoundDrawablePadding = getDimensionPixelOffset(context, R.dimen.sushi_spacing_mini)

                for (textData in verticalSubtitles) {
                    // Each subtitle gets its own ZTextView, with top padding for spacing between
                    // rows and top gravity.
                    val fieldToDraw = ZTextView(context)
                    fieldToDraw.setPadding(0, verticalPadding, 0, 0)
                    fieldToDraw.gravity = Gravity.TOP
                    fieldToDraw.compoundDrawablePadding = compoundDrawablePadding
                    // Rows with neither icon go through the plain markdown setter. Rows with
                    // either icon build an icon-aware spannable by hand.
                    if (textData.prefixIcon == null && textData.suffixIcon == null) {
                        fieldToDraw.setTextDataWithMarkdown(
                            ZTextData.Companion.create(
                                14,
                                textData,
                                null,
                                null,
                                null,
                                null,
                                null,
                                R.attr.color_text_default
                            )
                        )
                    } else {
                        val titleTextColor = getColorFromData(fieldToDraw.context, textData.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black)

                        // The icon colour comes from the prefix icon's colour, then the suffix
                        // icon's colour, and falls back to the subtitle text colour.
                        val iconColor = getColorFromData(
                            fieldToDraw.context,
                            textData.prefixIcon?.color ?: textData.suffixIcon?.color
                        ) ?: titleTextColor

                        val subtitleText = parseMarkedDownText(fieldToDraw.context, textData.text)
                        val rightIconCode = textData.suffixIcon?.code
                        val leftIconCode = textData.prefixIcon?.code

                        val shouldAddLeftIcon = !leftIconCode.isNullOrEmpty()
                        // For a prefix code "a", suffix code "b" and text "Hi", the builder holds
                        // "$  Hi  $" and fontCodes is [a, b]. The order of codes must match the
                        // order of the "$" markers in the text.
                        val ssb = SpannableStringBuilder()
                        val fontCodes = ArrayList<String>()
                        // "$" marks the place of each icon code passed to getTextForTV
                        if (shouldAddLeftIcon) {
                            // An empty prefix code adds no marker, which keeps markers and codes
                            // in the same count.
                            if (leftIconCode != null) {
                                ssb.append("\$")
                                ssb.append(" ")
                                ssb.append(" ")
                                fontCodes.add(leftIconCode)
                            }
                        }
                        ssb.append(subtitleText)
                        if (rightIconCode != null && rightIconCode.length != 0) {
                            ssb.append(" ")
                            ssb.append(" ")
                            ssb.append("\$")
                            fontCodes.add(rightIconCode)
                        }
                        val iconCodes = fontCodes.toTypedArray()
                        // Replaces the markers with the icon glyphs at the 300 text size
                        // dimension, tinted with iconColor.
                        fieldToDraw.text = TextIconSupportUtils.Companion.getTextForTV(
                            fieldToDraw.context,
                            ssb,
                            iconCodes,
                            null,
                            null,
                            false,
                            getDimensionPixelOffset(fieldToDraw.context, R.dimen.sushi_textsize_300).toFloat(),
                            iconColor
                        )
                        // Without font data, the literal 14 is passed as the text view type.
                        val textSize = textData.font?.let { getTextSizeFromData(it) } ?: 14
                        fieldToDraw.setTextViewType(textSize)
                        fieldToDraw.setTextColor(titleTextColor)
                    }
                    verticalSubtitlesContainer.addView(fieldToDraw)
                }
            } else {
                verticalSubtitlesContainer.visibility = GONE
            }

            updateRightIcon()
            // Subtitles get top padding only when there is title text above them. The padding
            // comes from the container config, or else the page side spacing; with no title text
            // it is zero. This checks the text only, so it still applies when the title was hidden
            // for lacking a text type.
            if (!this.data?.titleData?.text.isNullOrEmpty()) {
                val verticalSubtitleTopPadding =
                    this.data?.verticalSubtitleContainerLayoutConfigData?.paddingTop
                        ?: R.dimen.sushi_spacing_page_side

                verticalSubtitlesContainer.setPaddingDimens(null, verticalSubtitleTopPadding)
            } else {
                verticalSubtitlesContainer.setPaddingDimens(null, R.dimen.dimen_0)
            }
        }
    }

    /**
     * The right icon is drawn inside a white circle with a stroke. The stroke width comes from the
     * border width in dp, or else the pico spacing. The stroke colour is the first border colour,
     * or else grey.
     */
    private fun updateRightIcon() {
        val rightIconData = data?.rightIcon
        if (rightIconData != null) {
            rightIcon.setIconData(data?.rightIcon)
            val circleBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
            val circleBackgroundRadius = getDimensionPixelOffset(context, R.dimen.sushi_spacing_femto).toFloat()
            val circleStrokeWidth = rightIconData.border?.width?.let { dpToPX(it.toInt()) }
                ?: getDimensionPixelOffset(context, R.dimen.sushi_spacing_pico)
            val strokeColor = getColorFromData(context, rightIconData.border?.colors?.getSafely(0))
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            setCircleShape(
                rightIcon,
                circleBackgroundColor,
                circleBackgroundRadius,
                circleStrokeWidth,
                strokeColor
            )
            val padding = getDimensionPixelOffset(context, R.dimen.sushi_spacing_macro)
            rightIcon.setPadding(padding, padding, padding, padding)
            // The listener captures this bind's icon data, so a tap always reports the icon
            // currently shown.
            rightIcon.setOnClickListener { handleRightIconClick(rightIconData) }
        } else {
            // Without icon data the icon is hidden, and its old listener stays attached to the
            // hidden view.
            rightIcon.visibility = GONE
        }
    }

    private fun handleClick() {
        // Passes the last bound data, which is null if setData has never received a non-null item.
        interaction?.onTextSnippetType3Click(data)
    }

    private fun handleRightIconClick(rightIconData: IconData) {
        // The tap is reported to the tracker unless the icon opts out, and the tracker call is
        // skipped when no bridge or tracker is registered.
        if (!rightIconData.disableClickTracking()) {
            SnippetCoreUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(rightIconData)
        }

        interaction?.onTextSnippetType3RightIconClick(
            rightIconData.clickAction,
            object : ApiCallActionListener {
                // The icon is disabled while the call runs, so it takes no further taps. Success
                // and failure both re-enable it, so a failed call does not leave it stuck
                // disabled.
                override fun onStarted() {
                    rightIcon.isEnabled = false
                }

                override fun onSuccess(data: ApiCallActionResponse?) {
                    rightIcon.isEnabled = true
                }

                override fun onFailure(data: ApiCallActionResponse?, request: Request?) {
                    rightIcon.isEnabled = true
                }
            }
        )
    }
}
