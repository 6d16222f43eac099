/*
 * A header cell that binds a SnippetHeaderType4DataV2 onto a title, a subtitle with optional
 * prefix and suffix images or a suffix button, left and right images, two separators, padding and
 * an optional bordered background. initViews looks up the child views and builds the click
 * handlers. setData then stores the data in currentData and runs each setup step. The whole-cell
 * click listener, the subtitle span and setupSeparatorData all read currentData later, so setData
 * must have run before any of them fires. Clicks are forwarded to the optional interaction, and
 * nothing happens when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable.Orientation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.TextViewSuffixButtonClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.setAccessibilityViewHeading
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithGradient
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTalkbackText
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setTextDataWithSuffixButton
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.rv.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.snippet.commons.R

class ZSnippetHeaderType4V2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZSnippetHeaderType4V2Interaction? = null
) : AsyncCell(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType4DataV2> {

    /**
     * public variables
     */
    lateinit var title: ZTextView
    lateinit var leftImage: ZRoundedImageView
    lateinit var rightImage: ZRoundedImageView
    lateinit var subtitlePrefixImage: ZRoundedImageView
    lateinit var subtitleSuffixImage: ZRoundedImageView
    lateinit var subtitle: ZTextView
    /**
     * Created in initViews and passed to setTextDataWithSuffixButton, so it is null until the
     * views have been initialised.
     */
    var subtitleClickSpan: ClickableSpan? = null
    lateinit var leftSeparator : View
    lateinit var rightSeparator : View
    /**
     * Holds the last non-null data passed to setData. Because it is lateinit, a click or a
     * setupSeparatorData call before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var currentData: SnippetHeaderType4DataV2

    /**
     * private variables
     */
    private val spacingMacro: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    private val spacingPico: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val layoutId: Int = R.layout.snippet_header_type_4_v2

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initViews(view: View) {
        super.initViews(view)
        title = findViewById(R.id.title)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        subtitleSuffixImage = findViewById(R.id.subtitle_suffix_image)
        subtitle = findViewById(R.id.subtitle)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        // The listener reads currentData when the click happens, not when it is registered, so it
        // always reports the most recently bound data.
        setOnClickListener {
            interaction?.onHeaderType4Clicked(currentData)
        }
        // The span reports the current subtitle data to onSuffixButtonClicked. updateDrawState
        // turns off the default link underline so the suffix button is not drawn as an underlined
        // link.
        subtitleClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                interaction?.onSuffixButtonClicked(currentData.subtitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Null data returns early and leaves the previous binding on screen untouched.
     */
    override fun setData(data: SnippetHeaderType4DataV2?) {
        if (data == null) {
            return
        }

        currentData = data

        setupTitleAndSubtitle(data)
        setupLeftImage(data)
        setupRightImage(data)
        // The two separators get mirrored gradient orientations, and each one can be hidden on its
        // own through its flag.
        setupSeparatorData(leftSeparator, Orientation.RIGHT_LEFT, currentData.shouldHideLeftSeparator)
        setupSeparatorData(rightSeparator, Orientation.LEFT_RIGHT, currentData.shouldHideRightSeparator)
        setupPadding(data)
        setupBackground(data)

        setAccessibilityViewHeading(true)
        // Spoken text falls back in order: the content description's accessibilityTextToRead, then
        // the title text, then the subtitle text.
        setTalkbackText(currentData.contentDescription?.accessibilityTextToRead ?: currentData.title?.text ?: currentData.subtitle?.text)

    }

    private fun setupTitleAndSubtitle(data: SnippetHeaderType4DataV2) {
        title.setTextDataWithMarkdown(ZTextData.create(13,
            data.title,
            textColorAttr = R.attr.color_text_primary,
            textColorDefaultId = R.color.sushi_grey_800))
        setUpLayoutParam(subtitlePrefixImage, data.subtitle?.prefixImage, 1.0f, R.dimen.dimen_14)
        setImageDataWithVisibility(subtitlePrefixImage, data = data.subtitle?.prefixImage)
        setUpLayoutParam(subtitleSuffixImage, data.subtitle?.suffixImage, 1.0f, R.dimen.dimen_14)
        setImageDataWithVisibility(subtitleSuffixImage, data = data.subtitle?.suffixImage)
        // A null or empty suffix button text means a plain markdown subtitle. Otherwise the
        // subtitle is forced visible and drawn with the suffix button, which is wired to
        // subtitleClickSpan.
        if (data.subtitle?.suffixButton?.text.isNullOrEmpty()) {
            subtitle.setTextDataWithMarkdown(ZTextData.create(2,
                data.subtitle,
                textColorAttr = R.attr.color_text_quaternary,
                textColorDefaultId = R.color.sushi_grey_500))
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.setTextDataWithSuffixButton(data.subtitle, subtitleClickSpan)
        }
    }

    private fun setupLeftImage(data: SnippetHeaderType4DataV2) {
        // The left slot shows leftImage and falls back to the title's prefixImage when leftImage
        // is null.
        setUpLayoutParam(leftImage, data.leftImage ?: data.title?.prefixImage, 1.0f, R.dimen.sushi_spacing_extra)
        setImageDataWithVisibility(leftImage, data = data.leftImage ?: data.title?.prefixImage)
    }

    private fun setupRightImage(data: SnippetHeaderType4DataV2) {
        setUpLayoutParam(rightImage, data.rightImage, 1.0f, R.dimen.sushi_spacing_extra)
        setImageDataWithVisibility(rightImage, data = data.rightImage)
    }

    private fun setupPadding(data: SnippetHeaderType4DataV2) {
        // layoutConfigData wins over spacingConfigData. With neither set, padding is reset to
        // zero, which clears any padding left over from an earlier bind when the cell is reused.
        when {
            data.layoutConfigData != null -> setPaddingFromLayoutConfigData(data.layoutConfigData!!)
            data.spacingConfigData != null -> setPaddingFromSpacingConfigData(data.spacingConfigData!!)
            else -> setPadding(0, 0, 0, 0)
        }
    }

    private fun setupBackground(data: SnippetHeaderType4DataV2) {
        when {
            // A null or empty border type removes the background entirely. Otherwise the fill
            // color comes from snippetBgColor, then bgColor, then white, and the border color
            // falls back to white.
            data.borderColor?.type.isNullOrEmpty() -> background = null
            else -> {
                val backgroundColor = getColorFromDataWithTransparency(context, currentData.snippetBgColor ?: currentData.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                val borderColor = getColorFromDataWithTransparency(context, currentData.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
                setRoundedRectangleBackgroundDrawableWithStroke(
                    this,
                    backgroundColor,
                    spacingMacro,
                    borderColor,
                    spacingPico
                )
            }
        }
    }

    /**
     * Hides the separator when shouldShowSeparator is explicitly false or hideSeparator is true,
     * so a null shouldShowSeparator still shows it. A visible separator uses separatorGradient
     * when present, else separatorColor, else grey_100. It reads currentData, so setData must run
     * first.
     */
    fun setupSeparatorData(separator : View, orientation: Orientation = Orientation.LEFT_RIGHT, hideSeparator : Boolean?= null) {
        if(currentData.shouldShowSeparator == false || hideSeparator == true) {
            separator.visibility = View.GONE
            return
        }
        separator.visibility = View.VISIBLE
        currentData.separatorGradient?.let {
            separator.setBackgroundColorWithGradient(it, orientation = orientation)
        } ?: run {
            val backgroundColor = getColorFromData(context, currentData.separatorColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            separator.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Extends the suffix-button listener used by the subtitle span. onHeaderType4Clicked has an
     * empty default body, so an implementer only overrides the callbacks it needs.
     */
    interface ZSnippetHeaderType4V2Interaction : TextViewSuffixButtonClickListener {
        fun onHeaderType4Clicked(currentData: SnippetHeaderType4DataV2?) {}
    }
}
