/*
 * Binds one ZTextViewItemRendererData into a title, a subtitle, a right icon and an optional
 * triangle arrow inside a root view, and turns taps on them into callbacks. setData keeps the item
 * in currentData and then, for each text view, chooses between suffix-button rendering and full
 * decoration. It then places or hides the arrow and sets the root padding. The click listeners and
 * the two suffix spans are built once in init and read currentData only when tapped, so they
 * always report the item bound last. updateTitle changes the bound item in place and re-runs the
 * title decoration, so it does nothing until setData has bound non-null data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.interfaces.TextViewSuffixButtonClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.nonNull
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setTextDataWithSuffixButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.rv.data.ZTriangleAlignment
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemPayload
import com.zomato.ui.snippet.commons.R
import android.widget.LinearLayout

/**
 * Every callback goes through interaction with a safe call, so while it is null taps are ignored;
 * it is a var so the listener can be swapped after the holder is created.
 */
class ZTextViewItemViewHolder(itemView: View, var interaction: TextViewItemClickListener? = null) : RecyclerView.ViewHolder(itemView), DataBindable<ZTextViewItemRendererData> {

    /**
     * The title and subtitle are later given LinearLayout.LayoutParams, while the arrow's params
     * are cast to ConstraintLayout.LayoutParams, so the inflated layout must give each view a
     * parent of that kind or the cast fails.
     */
    val root = itemView.findViewById<LinearLayout>(R.id.root)

    val zTitleTextView: ZTextView = itemView.findViewById(R.id.title)
    val zSubtitle1TextView: ZTextView = itemView.findViewById(R.id.subtitle)

    val zRightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)
    val zTriangleArrow = itemView.findViewById<ZTriangle>(R.id.arrow_triangle)

    /**
     * Only replaced by a non-null setData call; a null call leaves the previous item here, so
     * listeners keep reporting it.
     */
    private var currentData: ZTextViewItemRendererData? = null
    /**
     * Created once in init and passed again on every bind that has a suffix button, rather than
     * rebuilt per item.
     */
    private var subtitleTailClickableSpan: ClickableSpan? = null
    private var titleTailClickableSpan: ClickableSpan? = null

    // defaults for the triangle arrow
    private val defaultMargin = AtomicUiKit.getDimensionPixelSize(R.dimen.stepper_width) / 2
    /**
     * Default arrow size in pixels, used when the item has no dimension data; defaultWidth also
     * feeds the centre offset in setZtriangle.
     */
    private val defaultWidth = AtomicUiKit.getDimensionPixelSize((R.dimen.dimen_18))
    private val defaultHeight = AtomicUiKit.getDimensionPixelSize((R.dimen.dimen_14))

    /**
     * Constraint targets for the arrow, reset to UNSET at the start of every setZtriangle call so
     * an anchor from an earlier item is not carried over.
     */
    private var endToEndId = ConstraintLayout.LayoutParams.UNSET
    private var startToStartId = ConstraintLayout.LayoutParams.UNSET

    /**
     * Title and subtitle share onTextClicked, so an implementer tells them apart by the view
     * argument; suffix-button taps arrive through the inherited onSuffixButtonClicked with that
     * text's data.
     */
    interface TextViewItemClickListener : TextViewSuffixButtonClickListener {
        fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?)

        fun onTextClicked(view: View, data: ZTextViewItemRendererData?)

        /**
         * Has an empty default body, so implementers only override it when the right icon matters.
         */
        fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
            // Keep Empty as its optional to implement.
        }
    }

    init {
        root.setOnClickListener {
            interaction?.onTextParentClicked(root, currentData)
        }

        // The tracking variant takes a lambda rather than the data itself, so tracking sees
        // whatever item is bound when the tap happens.
        zTitleTextView.setOnClickListenerWithTracking({ currentData }, {
            interaction?.onTextClicked(zTitleTextView, currentData)
        })

        zSubtitle1TextView.setOnClickListener {
            interaction?.onTextClicked(zSubtitle1TextView, currentData)
        }

        zRightIcon.setOnClickListener {
            interaction?.onRightIconClicked(zRightIcon, currentData)
        }

        // super.updateDrawState applies the default link styling and the next line then turns off
        // only the underline, so the suffix button keeps the link color without being underlined.
        subtitleTailClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                interaction?.onSuffixButtonClicked(currentData?.subtitleTextViewItemData?.text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        titleTailClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                interaction?.onSuffixButtonClicked(currentData?.textViewItemData?.text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * The arrow offset is measured from the title's start padding plus half the arrow width, using
     * integer division. For example, if paddingStart resolves to 16 px and no viewportWidth is set
     * with defaultWidth at 18 px, centre is 16 + 9 = 25; for LEFT with no marginStart the start
     * margin becomes 25 + defaultMargin.
     */
    private fun setZtriangle(zTriangleArrow: ZTriangle, data: ZTextViewItemRendererData) {
        val startPadding = getDimensionPixelOffset(itemView.context, data.textViewItemData.layoutConfigData.paddingStart)
        val centre = startPadding + (data.zTriangleData?.dimensionInterface?.viewportWidth ?: defaultWidth) / 2
        var width = 0
        var height = 0
        zTriangleArrow.visibility = View.VISIBLE
        // Falls back to the theme's themeColor100 attribute when the item's color cannot be
        // resolved.
        zTriangleArrow.setColor(getColorFromData(zTriangleArrow.context, data.zTriangleData?.color) ?: ResourceThemeResolver.getThemedColorFromAttr(zTriangleArrow.context, R.attr.themeColor100))
        val startMargin: Int
        val endMargin: Int

        startToStartId = ConstraintLayout.LayoutParams.UNSET
        endToEndId = ConstraintLayout.LayoutParams.UNSET

        // LEFT and CENTRE anchor the start edge to root, CENTRE also anchors the end, and RIGHT
        // anchors only the end and puts the offset into the end margin. A null alignment anchors
        // nothing and sets both margins to centre.
        when(data.zTriangleData?.alignment) {
            ZTriangleAlignment.LEFT -> {
                startToStartId = R.id.root
                startMargin = centre + (data.zTriangleData?.layoutConfigData?.marginStart ?: defaultMargin)
                endMargin = 0
            }
            ZTriangleAlignment.RIGHT -> {
                endToEndId = R.id.root
                startMargin = 0
                endMargin = centre + (data.zTriangleData?.layoutConfigData?.marginEnd ?: defaultMargin)
            }
            ZTriangleAlignment.CENTRE -> {
                startToStartId = R.id.root
                endToEndId = R.id.root

                startMargin = centre + (data.zTriangleData?.layoutConfigData?.marginStart ?: defaultMargin)
                endMargin = 0
            }
            else -> {
                startMargin = centre
                endMargin = centre
            }
        }

        // Margins are applied first; the params read next are then given size and constraints and
        // assigned back, which makes the view request a new layout.
        zTriangleArrow.setMarginPixelOffset(start = startMargin, end = endMargin)

        // Get the ConstraintLayout.LayoutParams
        val layoutParams = zTriangleArrow.layoutParams as ConstraintLayout.LayoutParams

        width = data.zTriangleData?.dimensionInterface?.viewportWidth ?: defaultWidth
        height = data.zTriangleData?.dimensionInterface?.viewportHeight ?: defaultHeight

        // Set the size and constraints
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.endToEnd = endToEndId
        layoutParams.startToStart = startToStartId

        zTriangleArrow.layoutParams = layoutParams
    }

    /**
     * Skipped entirely when the item is GONE. The title itself is hidden when both the plain text
     * and textData text are blank, but the max-lines and background steps below still run in that
     * case.
     */
    private fun setTitleViewDecoration(textRendererData: ZTextViewItemRendererData) {
        if(textRendererData.visiblity == View.GONE) {
            zTitleTextView.visibility = View.GONE
        } else {
            if(textRendererData.textViewItemData.text?.text.isNullOrBlank() && textRendererData.textViewItemData.textData?.text.isNullOrBlank()) {
                zTitleTextView.visibility = View.GONE
            } else {
                val textViewItemData = textRendererData.textViewItemData
                zTitleTextView.visibility = View.VISIBLE

                // An explicit textData wins; otherwise a type 13 ZTextData is assembled from the
                // loose fields, with missing icon codes turned into non-null values by nonNull().
                val zTextData = textViewItemData.textData ?:  ZTextData.create(
                    type = 13,
                    zText = textViewItemData.text,
                    textColorAttr = textViewItemData.textColorAttr,
                    colorStaticData = textViewItemData.staticColor,
                    iconStart = textViewItemData.drawableLeft?.code.nonNull(),
                    iconEnd = textViewItemData.drawableRight?.code.nonNull(),
                    isClickable = textViewItemData.textData?.isClickable,
                    markdownVersion = textViewItemData.textData?.markdownVersion
                )

                // Icons are drawn as inline spans unless isTitleMarkdownClickable is exactly true;
                // null counts as false. Both icons share one color, taken from the start icon when
                // there is one and from the end icon otherwise. The resolvedColor fallback below
                // is applied only on the markdown path.
                if((zTextData.iconStartIcon.isNotEmpty() || zTextData.iconEndIcon.isNotEmpty()) && textViewItemData.isTitleMarkdownClickable != true) {
                    setUpContinuousIconView(zTextData.text.toString(), if(zTextData.iconStartIcon.isNotEmpty()) zTextData.getIconStartColor(zTitleTextView.context) else zTextData.getIconEndColor(zTitleTextView.context), zTextData.iconEndIcon, zTextData.iconStartIcon, zTitleTextView)
                    zTitleTextView.setTextViewType(zTextData.type ?: 13)
                    zTitleTextView.setTextColor(zTextData.getTextColor(zTitleTextView.context))
                }else{
                    zTitleTextView.setTextDataWithMarkdown(zTextData, isMarkdownClickable = zTextData.isClickable ?: false, markdownVersion = zTextData.markdownVersion)
                    // Int.MIN_VALUE acts as a "no color" sentinel: if the text data resolves no
                    // color, resolvedColor is used, but only when it is not the sentinel too.
                    if(zTextData.getTextColor(zTitleTextView.context, Int.MIN_VALUE) == Int.MIN_VALUE && textViewItemData.resolvedColor != Int.MIN_VALUE){
                        zTitleTextView.setTextColor(textViewItemData.resolvedColor)
                    }
                }
                
                // Set compound drawable padding
                zTitleTextView.setCompoundDrawablePadding(getDimensionPixelOffset(zTitleTextView.context, R.dimen.sushi_spacing_micro))

                val layoutConfig = textViewItemData.layoutConfigData
                // Set padding relative to the context
                zTitleTextView.setPaddingRelative(getDimensionPixelOffset(zTitleTextView.context, layoutConfig.paddingStart), getDimensionPixelOffset(zTitleTextView.context, layoutConfig.paddingTop), getDimensionPixelOffset(zTitleTextView.context, layoutConfig.paddingEnd), getDimensionPixelOffset(zTitleTextView.context, layoutConfig.paddingBottom))
                // Set layout params
                val layoutParams = LinearLayout.LayoutParams(textViewItemData.widthType ?: WRAP_CONTENT, textViewItemData.heightType ?: WRAP_CONTENT).apply {
                    bottomMargin = getDimensionPixelOffset(zTitleTextView.context, layoutConfig.marginBottom)
                    topMargin = getDimensionPixelOffset(zTitleTextView.context, layoutConfig.marginTop)
                    marginStart = getDimensionPixelOffset(zTitleTextView.context, layoutConfig.marginStart)
                    marginEnd = getDimensionPixelOffset(zTitleTextView.context, layoutConfig.marginEnd)
                    gravity = layoutConfig.layoutGravity
                }
                zTitleTextView.layoutParams = layoutParams
                zTitleTextView.gravity = layoutConfig.gravity

                // Set letter spacing
                zTitleTextView.letterSpacing = textViewItemData.textData?.letterSpacing?.div(10) ?: 0f
            }

            // Int.MIN_VALUE means no limit. The else branch restores an unlimited line count with
            // no ellipsis so a recycled view does not keep the previous item's truncation.
            if(textRendererData.maxLines != Int.MIN_VALUE) {
                zTitleTextView.maxLines = textRendererData.maxLines
                zTitleTextView.ellipsize = TextUtils.TruncateAt.END
            } else {
                zTitleTextView.maxLines = Int.MAX_VALUE
                zTitleTextView.ellipsize = null
            }

            // Reads currentData instead of the parameter; both callers pass that same object. The
            // radius is converted from dp, with the dimen_0 resource as the fallback.
            val cornerRadius: Float = currentData?.cornerRadiusData?.let { dpToPX(it).toFloat() } ?: zTitleTextView.context.resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()

            // snippetBgColour takes priority and draws a rounded fill with a thin stroke whose
            // color falls back to the fill color. Without it, containerViewData styles the root,
            // and otherwise setContainerViewData is called with null.
            val backgroundColour = textRendererData.snippetBgColour
            if(backgroundColour != null) {
                val bgColor = backgroundColour.getColor(zTitleTextView.context)
                val borderColor = getColorFromData(zTitleTextView.context, textRendererData.borderColor) ?: bgColor
                setRoundedRectangleBackgroundDrawableWithStroke(root, bgColor,
                    cornerRadius ,borderColor,
                    getDimensionPixelOffset(zTitleTextView.context, R.dimen.dimen_point_five))
            }

            else if(textRendererData.containerViewData != null){
                root.setContainerViewData(textRendererData.containerViewData)
            }else {
                root.setContainerViewData(null)
            }

        }
    }

    /**
     * The subtitle follows the same steps as the title but always uses the markdown path and has
     * no inline-icon handling; it is hidden when there is no subtitle item data.
     */
    private fun setSubtitleViewDecoration(textRendererData: ZTextViewItemRendererData) {
        if(textRendererData.visiblity == View.GONE) {
            zSubtitle1TextView.visibility = View.GONE
        } else {
            val textViewItemData = textRendererData.subtitleTextViewItemData
            if (textViewItemData != null) {
                zSubtitle1TextView.visibility = View.VISIBLE
                // The constructed fallback omits clickability and markdown version, so the
                // markdown call below runs with its defaults.
                val zTextData = textViewItemData.textData ?: ZTextData.create(
                    type = 13,
                    zText = textViewItemData.text,
                    textColorAttr = textViewItemData.textColorAttr,
                    colorStaticData = textViewItemData.staticColor,
                    iconStart = textViewItemData.drawableLeft?.code.nonNull(),
                    iconEnd = textViewItemData.drawableRight?.code.nonNull()
                )
                zSubtitle1TextView.setTextDataWithMarkdown(zTextData)
                if(zTextData.getTextColor(zSubtitle1TextView.context, Int.MIN_VALUE) == Int.MIN_VALUE && textViewItemData.resolvedColor != Int.MIN_VALUE){
                    zSubtitle1TextView.setTextColor(textViewItemData.resolvedColor)
                }

                // Set compound drawable padding
                zSubtitle1TextView.setCompoundDrawablePadding(getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.sushi_spacing_micro))
                // Set padding relative to the context
                val layoutConfig = textViewItemData.layoutConfigData

                // setData sends a subtitle here only when its suffix button text is blank. So a
                // suffixButton object with blank text takes the else branch, which zeroes all
                // padding and margins and keeps only the layout gravity.
                if (textViewItemData.text?.suffixButton == null) {
                    zSubtitle1TextView.setPaddingRelative(getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.paddingStart), getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.paddingTop), getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.paddingEnd), getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.paddingBottom))

                    // Set layout params
                    val layoutParams = LinearLayout.LayoutParams(textViewItemData.widthType ?: WRAP_CONTENT, textViewItemData.heightType ?: WRAP_CONTENT).apply {
                        bottomMargin = getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.marginBottom)
                        topMargin = getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.marginTop)
                        marginStart = getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.marginStart)
                        marginEnd = getDimensionPixelOffset(zSubtitle1TextView.context, layoutConfig.marginEnd)
                        gravity = layoutConfig.layoutGravity
                    }
                    zSubtitle1TextView.layoutParams = layoutParams
                } else {
                    zSubtitle1TextView.setPaddingRelative(getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0), getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0), getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0), getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0))

                    // Set layout params
                    val layoutParams = LinearLayout.LayoutParams(textViewItemData.widthType ?: WRAP_CONTENT, textViewItemData.heightType ?: WRAP_CONTENT).apply {
                        bottomMargin = getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0)
                        topMargin = getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0)
                        marginStart = getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0)
                        marginEnd = getDimensionPixelOffset(zSubtitle1TextView.context, R.dimen.dimen_0)
                        gravity = layoutConfig.layoutGravity
                    }
                    zSubtitle1TextView.layoutParams = layoutParams
                }

                // Set gravity
                zSubtitle1TextView.gravity = layoutConfig.gravity

                // Set letter spacing
                zSubtitle1TextView.letterSpacing = textViewItemData.textData?.letterSpacing?.div(10) ?: 0f
            } else {
                zSubtitle1TextView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the icon text by hand: a "$" placeholder is joined to the text by two spaces for each
     * icon present. Codes are added in the same order as the placeholders. For example, "Hi" with
     * both icons becomes "$  Hi  $" with codes [prefix, suffix], and with only a suffix it becomes
     * "Hi  $" with [suffix]. The spans use the sushi_textsize_300 size and the given color.
     */
    private fun setUpContinuousIconView(text: String, iconColor: Int, suffixIcon: String?, prefixIcon: String?, zTextView: ZTextView) {
        val rawText = StringBuilder()
        val iconCodeList = mutableListOf<String>()

        if(prefixIcon.isNullOrEmpty().not()) {
            rawText.append("$  ")
            iconCodeList.add(prefixIcon ?: "")
        }
        rawText.append(text)
        if(suffixIcon.isNullOrEmpty().not()) {
            rawText.append("  $")
            iconCodeList.add(suffixIcon ?: "")
        }

        val styledDisplayTextSpan = TextIconSupportUtils.getTextForTV(
            zTextView.context,
            rawText,
            iconCodeList.toTypedArray(),
            null,
            null,
            false,
            getDimensionPixelOffset(zTextView.context, R.dimen.sushi_textsize_300).toFloat(),
            iconColor
        )
        zTextView.text = styledDisplayTextSpan
    }

    /**
     * A null item returns at once and leaves every view and currentData as they were.
     */
    override fun setData(data: ZTextViewItemRendererData?) {
        // Return w/o setting anything if data is null.
        if(data == null) return

        currentData = data
        // A non-blank title suffix button skips setTitleViewDecoration completely. Padding, layout
        // params, max lines and background are not touched on this path, so values from an earlier
        // bind of this recycled holder stay in place.
        if(data.textViewItemData?.text?.suffixButton?.text.isNullOrBlank().not()) {
            zTitleTextView.visibility = View.VISIBLE
            zTitleTextView.setTextDataWithSuffixButton(currentData?.textViewItemData?.text,titleTailClickableSpan)
        } else {
            setTitleViewDecoration(data)
        }

        if(data.subtitleTextViewItemData?.text?.suffixButton?.text.isNullOrBlank().not()) {
            zSubtitle1TextView.visibility = View.VISIBLE
            zSubtitle1TextView.setTextDataWithSuffixButton(currentData?.subtitleTextViewItemData?.text,subtitleTailClickableSpan)
        } else if(data.subtitleTextViewItemData?.text?.text.isNullOrBlank().not() || data.subtitleTextViewItemData?.textData?.text.isNullOrBlank().not()){
            setSubtitleViewDecoration(data)
        }
        else {
            zSubtitle1TextView.visibility = View.GONE
        }

        if(data.zTriangleData != null) {
            setZtriangle(zTriangleArrow, data)
        } else {
            zTriangleArrow.visibility = View.GONE
        }

        zRightIcon.setIconData(data.rightIconData)

        // Padding is chosen in priority order: snippetPaddingConfig, then itemSpacing, then zero.
        // In the first two, each side is converted from dp, and a side left null keeps the root's
        // current padding. For example, a config with only topPadding 8 sets the top to dpToPX(8)
        // and leaves the other three sides as they are.
        if(currentData?.snippetPaddingConfig != null) {
            root.setPadding(
                currentData?.snippetPaddingConfig?.leftPadding?.let { dpToPX(it) } ?: root.paddingStart,
                currentData?.snippetPaddingConfig?.topPadding?.let { dpToPX(it) } ?: root.paddingTop,
                currentData?.snippetPaddingConfig?.rightPadding?.let { dpToPX(it) } ?: root.paddingEnd,
                currentData?.snippetPaddingConfig?.bottomPadding?.let { dpToPX(it) } ?: root.paddingBottom
            )
        } else {
            currentData?.itemSpacing?.let {
                root.setPadding(it.start?.let { start -> dpToPX(start) } ?: root.paddingStart,
                    it.top?.let { top -> dpToPX(top) } ?: root.paddingTop,
                    it.end?.let { end -> dpToPX(end) } ?: root.paddingEnd,
                    it.bottom?.let { bottom -> dpToPX(bottom) } ?: root.paddingBottom)

            } ?: run {
                root.setPadding(0,0,0,0)
            }
        }

    }

    // This handles the logic to update title text view item
    fun updateTitle(payload: ZTextViewItemPayload.UpdateTitle) {
        // Does nothing when no item is bound. Otherwise it writes the new text into the bound
        // item's own text object, so the change stays in that data object, and then redraws the
        // title through the decoration path rather than the suffix-button path.
        currentData?.run {
            textViewItemData.text?.text = payload.titleText
            setTitleViewDecoration(this)
        }
    }
}
