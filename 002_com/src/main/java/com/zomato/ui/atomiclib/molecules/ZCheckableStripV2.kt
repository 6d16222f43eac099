/*
 * A horizontal row that shows a title, subtitle, optional left image and right-side texts, with a
 * radio button or checkbox (or an image taken from the data) in a right-hand container, and keeps
 * its own checked state. Construction inflates the layout, reads the selector type and control
 * color from styled attributes, and builds the compound button. setZCheckableStripV2Configs can
 * later swap the selector and the V3 and disabled flags, and it needs to run before setData,
 * because setData branches on those flags. Checked state flows both ways: a click on the row
 * clicks the button, the button's listener calls setChecked, and setChecked syncs the button,
 * bolds the texts and notifies the listener.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import java.io.Serializable

/**
 * The selectorType argument is only a default, because the selector styled attribute read in init
 * overrides it when present.
 */
open class ZCheckableStripV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    private var selectorType: Int = SELECTOR_RADIO
): LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), ICheckableInterface {

    /**
     * Returned as checkableId and replaceable through its setter; it is kept separately and is not
     * passed to setId.
     */
    private var viewId = View.generateViewId()

    val rightContainer: FrameLayout
    val title: ZTextView
    val subtitle: ZTextView
    val rightTv: ZTextView
    val titleLeftImage: ZRoundedImageView
    val rightTextSubtitle: ZTextView
    val rightPrefixTv: StaticTextView

    /**
     * Starts as the theme's colorControlActivated, is replaced by the controlColor styled
     * attribute when set, and is applied to the button in setupCompoundButton.
     */
    @ColorInt
    private var controlColor: Int
    /**
     * The strip's own checked state; the compound button only mirrors it.
     */
    private var checked: Boolean = false

    /**
     * Text color for the title, subtitle and button text. setData overwrites it with the data's
     * value even when that value is null, and a null color then leaves the current colors in
     * place.
     */
    @ColorInt
    private var defaultColor: Int? = null

    private var compoundButton: CompoundButton? = null
    private var checkedChangeListener: OnCheckedChangeListener? = null
    /**
     * Tri-state flags in which only true switches a branch on, so null and false behave the same
     * everywhere they are read.
     */
    private var shouldApplyV3Config : Boolean?=null
    private var shouldApplyDisableConfig : Boolean?=null

    init {
        controlColor = ResourceThemeResolver.getThemedColorFromAttr(context, android.R.attr.colorControlActivated)
        defaultColor = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.color_text_default)
        // Resolved but not used.
        ResourceThemeResolver.getThemedColorFromAttr(context, 16842808)
        // Attaching to this view makes the layout's children direct children of the strip, so
        // every findViewById below has to come after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_checkable_strip_v2, this, true)
        this.gravity = Gravity.CENTER_VERTICAL
        rightContainer = findViewById(R.id.right_container)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightTv = findViewById(R.id.right_text)
        rightPrefixTv = findViewById(R.id.right_prefix_text)
        titleLeftImage = findViewById(R.id.title_left_image)
        rightTextSubtitle = findViewById(R.id.right_subtext)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SushiCheckableStrip,
            defStyleAttr,
            defStyleRes
        )

        selectorType = a.getInt(R.styleable.SushiCheckableStrip_selector, selectorType)
        controlColor = a.getColor(R.styleable.SushiCheckableStrip_controlColor, controlColor)

        // This call has to follow the lookup of rightContainer and the reads of selectorType and
        // controlColor, because it adds the button to that container and tints it with that color.
        // The styled attributes are recycled only after it.
        setupCompoundButton()
        a.recycle()

        // A tap anywhere on the row is forwarded to the button, whose change listener then updates
        // isChecked.
        this.setOnClickListener{
            compoundButton?.performClick()
        }
        this.setColors(defaultColor)
    }

    /**
     * A non-null image replaces whatever the container holds with a new image view and removes the
     * row click listener, so tapping the row no longer toggles. A null image restores the button
     * only when the container is empty or holds an image; if the button is already there, nothing
     * changes.
     */
    private fun setupRightContainer(rightImageData: ImageData?) {
        if(rightImageData!=null) {
            rightContainer.removeAllViews()
            // Add ZRoundedImageView
            val imageView = ZRoundedImageView(context)
            rightContainer.setMargin(endMarginId = R.dimen.sushi_spacing_base)
            // Sizes in the image data are dp values converted to pixels; a missing width or height
            // falls back to WRAP_CONTENT.
            val width = rightImageData.width?.let { dpToPX(it) } ?: WRAP_CONTENT
            val height = rightImageData.height?.let { dpToPX(it) } ?: WRAP_CONTENT
            val layoutParams = LinearLayout.LayoutParams(width, height)
            rightContainer.addView(imageView, layoutParams)
            imageView.setImageDataWithVisibility(rightImageData)
            this.setOnClickListener(null)
        }
        else if((rightContainer.childCount>0 && rightContainer.getChildAt(0) is ZRoundedImageView) || rightContainer.childCount==0){
            rightContainer.removeAllViews()
            rightContainer.setMargin(endMarginId = R.dimen.sushi_spacing_femto)
            // Put the compound button back in place of the image.
            rightContainer.addView(compoundButton, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            this.setOnClickListener{
                compoundButton?.performClick()
            }
        }
    }

    /**
     * A null color returns early, so the title, subtitle and button keep whatever colors they had
     * before.
     */
    private fun setColors(color: Int?) {
        color?:return
        title.setTextColor(color)
        subtitle.setTextColor(color)
        compoundButton?.setTextColor(color)
    }

    private fun setDisabledStateColorForCompoundButton(color: Int){
        // A ColorStateList with a single empty state set matches every state, so the button gets
        // one tint whether it is checked, pressed or disabled.
        compoundButton?.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
    }

    private fun setEnabledStateColorForCompoundButton(color: Int){
        compoundButton?.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
    }

    fun setupCompoundButton() {
        // Selector values other than 0 and 1 produce no button, and every later compoundButton?.
        // call then does nothing.
        compoundButton = when (selectorType) {
            SELECTOR_RADIO   -> SushiRadioButton(context)
            SELECTOR_CHECKBOX -> SushiCheckBox(context)
            else              -> null
        }


        // This listener feeds the button's state into setChecked. When setChecked itself changes
        // the button, the state already matches on re-entry, so the change is not reported twice.
        compoundButton?.setOnCheckedChangeListener { compoundButton, isChecked ->
            this.isChecked = isChecked
        }
        compoundButton?.let {
            rightContainer.addView(
                it, ViewGroup.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT
                )
            )
        }
        when(selectorType){
            SELECTOR_RADIO    -> (compoundButton as? SushiRadioButton)?.setControlColor(controlColor)
            SELECTOR_CHECKBOX -> (compoundButton as? SushiCheckBox)?.setControlColor(controlColor)

        }
        // With V3 and the disabled flag, the button and the row are disabled and tinted grey. With
        // V3 alone, they are enabled with the theme tint. Without V3, both are enabled and keep
        // the tint from setControlColor.
        if(shouldApplyV3Config == true){
            if(shouldApplyDisableConfig == true){
                compoundButton?.isEnabled = false
                this.setDisabledStateColorForCompoundButton( ContextCompat.getColor(context, R.color.sushi_grey_500))
                isEnabled = false
            }
            else {
                compoundButton?.isEnabled = true
                setEnabledStateColorForCompoundButton(getColorFromAttr(context, R.attr.themeColor500))
                isEnabled = true
            }
        }
        else {
            compoundButton?.isEnabled = true
            isEnabled = true

        }
    }

    override var checkableId: Int
        get() = viewId
        set(value) {
            viewId = value
        }

    /**
     * Rebuilds every text from the data on each call, and the branch taken depends on the flags
     * stored by setZCheckableStripV2Configs. Passing null clears the texts and restores the button
     * in the right container.
     */
    fun setData(data: ZCheckableStripV2Data?)
    {
        defaultColor = data?.defaultColor
        title.setTextDataWithMarkdown(ZTextData.create(
            23,
            textData = data?.titleData,
            colorAttr = R.attr.color_text_default
        ))
        subtitle.setTextDataWithMarkdown(ZTextData.create(
            12,
            textData = data?.subtitleData,
            colorId = R.color.sushi_grey_700
        ))
        // The V3 layout hides the left image and shows the right subtitle; the non-V3 branch below
        // shows the left image and hides the right subtitle instead.
        if(shouldApplyV3Config == true) {
            titleLeftImage.visibility = GONE
            subtitle.setMargin(R.dimen.sushi_spacing_micro)
            rightTv.setTextDataWithMarkdown(ZTextData.create(
                13,
                textData = data?.rightTextData,
                colorAttr = R.attr.color_text_default
            ))
            rightTextSubtitle.setTextDataWithMarkdown(ZTextData.create(
                12,
                textData = data?.rightTextSubtitleData
            ), GONE)
            // Each disabled color tries the data first and falls back to grey 500. The text colors
            // use the variant with transparency, while the button tint uses plain
            // getColorFromData.
            if (shouldApplyDisableConfig == true) {
                this.setColors(
                    getColorFromDataWithTransparency(context, data?.outOfStockColorData)?:
                    ContextCompat.getColor(context,R.color.sushi_grey_500)
                )
                rightTv.setTextColor(
                    getColorFromDataWithTransparency(context, data?.outOfStockText?.color)?: ContextCompat.getColor(context,R.color.sushi_grey_500))
                this.setDisabledStateColorForCompoundButton(
                    getColorFromData(context, data?.outOfStockColorData)?: ContextCompat.getColor(context, R.color.sushi_grey_500)
                )
            }
            else {
                this.setColors(defaultColor)
                rightTv.setTextColor(getResolvedColorToken(context, ColorToken.COLOR_TEXT_DEFAULT))
                setEnabledStateColorForCompoundButton(getColorFromAttr(context, R.attr.themeColor500))
            }
        }
        else {
            titleLeftImage.setImageDataWithVisibility(data?.titleLeftImageData)
            subtitle.setMargin(R.dimen.sushi_spacing_femto)
            rightTextSubtitle.visibility= GONE
            rightTv.setTextDataWithMarkdown(ZTextData.create(
                13,
                textData = data?.rightTextData,
                colorAttr = R.attr.color_text_default
            ))
            this.setColors( defaultColor)
        }
        // Reads the left image's visibility that was just set above, so this has to stay after the
        // branch. In V3 the image is always GONE, so the title gets the femto spacing.
        title.setMargin(
            if (titleLeftImage.visibility == VISIBLE) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto)
        // Without prefix data, the prefix view is hidden; with prefix data, the text is set on it.
        data?.rightPrefixTextData?.let {
            rightPrefixTv.setTextData(
                ZTextData.create(
                    13,
                    textData = it,
                    colorAttr = R.attr.color_text_quaternary
                )
            )
        } ?: run { rightPrefixTv.visibility = GONE }
        // Decides whether the right side shows the image or the button, and may replace the row
        // click listener.
        setupRightContainer(data?.rightImageData)
        // Re-applies bold or normal to match the current checked state after the texts have been
        // reset.
        val style = if (checked) Typeface.BOLD else Typeface.NORMAL
        title.setTypeface(Typeface.create(title.typeface, style), style)
        rightTv.setTypeface(Typeface.create(rightTv.typeface, style), style)
        compoundButton?.let { it.setTypeface(Typeface.create(it.typeface, style), style) }
    }


    /**
     * The flags are stored before the button is rebuilt because setupCompoundButton reads them.
     * The old button is removed first so the container never holds two. Text colors only follow
     * the new flags on the next setData.
     */
    fun setZCheckableStripV2Configs(
        selectType :Int,
        shouldApplyV3Config: Boolean? = null,
        shouldApplyDisableConfig: Boolean? = null
    ){
        this.shouldApplyV3Config = shouldApplyV3Config
        this.shouldApplyDisableConfig = shouldApplyDisableConfig
        selectorType = selectType
        rightContainer.removeView(compoundButton)
        setupCompoundButton()
    }

    /**
     * Toggles isClickable on the row instead of isEnabled. A null argument counts as false and
     * disables it.
     */
    fun setupEnableStatus(enable: Boolean? =true){
        if(enable==true){
            compoundButton?.isEnabled =true
            setEnabledStateColorForCompoundButton(getColorFromAttr(context, R.attr.themeColor500))
            this.isClickable= true

        }
        else{
            compoundButton?.isEnabled= false
            setDisabledStateColorForCompoundButton(ContextCompat.getColor(context,R.color.sushi_grey_500))
            this.isClickable = false
        }
    }

    override fun isChecked(): Boolean = checked

    /**
     * The guard makes repeated values a no-op. checked is written before compoundButton.isChecked,
     * so the button's callback re-enters here, sees no change, and the listener is notified
     * exactly once.
     */
    override fun setChecked(value: Boolean) {
        if (checked != value) {
            checked = value
            val style = if (value) Typeface.BOLD else Typeface.NORMAL
            title.setTypeface(Typeface.create(title.typeface, style), style)
            rightTv.setTypeface(Typeface.create(rightTv.typeface, style), style)
            compoundButton?.let { it.setTypeface(Typeface.create(it.typeface, style), style) }
            compoundButton?.isChecked = value
            checkedChangeListener?.onCheckedChanged(this, value)
        }
    }

    /**
     * Goes through setChecked, so the button, the typefaces and the listener all follow.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Only a checkbox selector receives the allowed-listener; with a radio selector, the call is
     * ignored.
     */
    override fun setCheckChangeAllowedListener(listener: SushiCheckBox.CheckChangeAllowedListener?) {
        (compoundButton as? SushiCheckBox)?.setCheckChangeAllowedListener(listener)
    }

    /**
     * Wraps a Kotlin lambda as a [SushiCheckBox.CheckChangeAllowedListener].
     */
    fun setCheckChangeAllowedListener(listener: (isChecked: Boolean) -> Boolean) {
        setCheckChangeAllowedListener(object : SushiCheckBox.CheckChangeAllowedListener {
            override fun isCheckChangeAllowed(isChecked: Boolean): Boolean = listener.invoke(isChecked)
        })
    }


    /**
     * Holds a single listener; a new one replaces the old one, and null removes it.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: (view: ICheckableInterface, isChecked: Boolean) -> Unit) {
        setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(view: ICheckableInterface, isChecked: Boolean) {
                listener.invoke(view, isChecked)
            }
        })
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: ICheckableInterface, isChecked: Boolean)
    }

    /**
     * Every field is optional. titleLeftImageData is used only outside V3, while
     * rightTextSubtitleData and the outOfStock fields are used only in V3, the latter only when
     * the disabled config is also on.
     */
    open class ZCheckableStripV2Data (
        val titleData : TextData? = null,
        val subtitleData : TextData? = null,
        val titleLeftImageData : ImageData? = null,
        val rightTextData : TextData? = null,
        val rightImageData : ImageData? = null,
        val rightTextSubtitleData : TextData? = null,
        val rightPrefixTextData : TextData? = null,
        val outOfStockText: TextData? = null,
        val outOfStockColorData: ColorData? = null,
        val defaultColor : Int? = null
    ) : Serializable



    /**
     * These values are matched against selectorType, which can come from the selector styled
     * attribute read in init.
     */
    companion object{
        const val SELECTOR_RADIO = 0
        const val SELECTOR_CHECKBOX = 1

    }
}
