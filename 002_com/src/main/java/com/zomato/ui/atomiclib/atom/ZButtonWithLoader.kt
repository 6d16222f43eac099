/*
 * Wraps a ZButton and a ProgressBar, both inflated from a layout, so the button can be swapped for
 * a spinner while work is in progress. There are two loading modes. showLoaderWithVisbility hides
 * the button and shows the bar. showLoader keeps the button in place, clears its text, pins its
 * minimum width, and later restores the text from the button's current data or from savedText.
 * Taps on the inner button reach this view's own click listener only while the bar is not visible.
 * Most content setters simply delegate to the inner button.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.globalAnnounceTalkbackText
import com.zomato.ui.atomiclib.utils.setLayoutHeight
import com.zomato.ui.atomiclib.utils.setMaxLinesAndEllipsize
import kotlin.jvm.JvmOverloads

class ZButtonWithLoader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    var button: ZButton? = null
    private val progressBar: ProgressBar?
    private var savedText: String? = null

    init {
        // Attaching to this FrameLayout puts the layout's children inside it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.button_with_loader_layout, this, true)
        button = findViewById(R.id.buttonFromButtonLoader)
        progressBar = findViewById(R.id.progressBar)
        // The spinner stays hidden until one of the loader methods shows it.
        progressBar?.visibility = GONE
        // Tints the spinner with the theme's primary button label color. SRC_ATOP keeps the
        // drawable's shape and replaces its color.
        progressBar?.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.color_button_primary_label),
                BlendModeCompat.SRC_ATOP
            )
        // The wrapper listens to its own button, so callers attach their click listener to the
        // wrapper (see onClick).
        button?.setOnClickListener(this)
    }

    fun setText(text: String) {
        // Kept as the last fallback that showLoader(false) uses when the button's current data has
        // no text.
        savedText = text
        button?.text = text
    }

    fun setButtonData(buttonData: ButtonData?, @DimenRes spacing: Int = R.dimen.dimen_0, shouldAddPrefixSuffix: Boolean = true) {
        // Null data leaves the button unchanged.
        buttonData?:return
        button?.setButtonData(buttonData, spacing, shouldAddPrefixSuffix)
    }

    fun setMaxLinesAndEllipsize(buttonData: ButtonData?, truncateAt: TextUtils.TruncateAt? = null) {
        buttonData?:return
        // This three-argument call resolves to the imported utility, not to this two-parameter
        // method.
        button?.let { setMaxLinesAndEllipsize(it, buttonData.maxLines, truncateAt) }
    }

    fun setButtonDataWithVisibility(buttonData: ButtonData?, @DimenRes spacing: Int = R.dimen.dimen_0) {
        // Unlike the other setters, null data is passed through to the button.
        button?.setButtonDataWithVisibility(buttonData, spacing)
        // Copies the button's resulting visibility, so hidden button data hides the whole wrapper.
        button?.let {
            this.visibility = it.visibility
        }
    }

    fun showLoaderWithVisbility(shouldShow: Boolean) {
        if (shouldShow) {
            // INVISIBLE keeps the button's space, so the wrapper's size does not change while the
            // spinner shows.
            button?.visibility = View.INVISIBLE
            progressBar?.visibility = VISIBLE
            globalAnnounceTalkbackText(context, resources.getString(R.string.accessibility_loading))
        } else {
            button?.visibility = View.VISIBLE
            progressBar?.visibility = GONE
        }
    }
    
    /**
     * Icons are removed and restored only when shouldHandleIconVisibilityOnLoading is true. Null
     * and false both leave the icons alone.
     */
    fun showLoader(shouldShow: Boolean, shouldHandleIconVisibilityOnLoading: Boolean? = null) {
        fun applyLoaderState() {
            // Keep the button's current width so it does not shrink while its text is cleared
            var buttonWidth = button?.layoutParams?.width ?: 0

            // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are not pixel widths. The code falls back
            // to the laid-out width, then to the measured width.
            if (buttonWidth <= 0) {
                buttonWidth = button?.width ?: 0
            }
            if (buttonWidth <= 0) {
                buttonWidth = button?.measuredWidth ?: 0
            }
            // For example, a MATCH_PARENT layout width (-1) with a laid-out width of 320 gives a
            // minWidth of 320. If every width is 0, minWidth becomes 0.
            button?.minWidth = buttonWidth

            if (shouldShow) {
                // Records the visible text before clearing it, so it can be restored later.
                savedText = button?.text?.toString()
                button?.text = ""
                if (shouldHandleIconVisibilityOnLoading == true) {
                    button?.let { btn ->
                        with(btn) {
                            btn.setDrawableEnd(null as Drawable?)
                            btn.setDrawableStart(null as Drawable?)
                        }
                    }
                }
                progressBar?.visibility = VISIBLE
            } else {
                // Restore order: a non-blank modifiedCharsequence, then currentData.text, then
                // savedText.
                button?.text = button?.currentData?.modifiedCharsequence?.takeIf { it.isNotBlank() }
                    ?: button?.currentData?.text ?: savedText
                if (shouldHandleIconVisibilityOnLoading == true) {
                    button?.let { btn ->
                        with(btn) {
                            // Icons come back from the icon codes in the button's current data.
                            btn.setDrawableEnd(
                                button?.currentData?.suffixIcon?.code
                            )
                            btn.setDrawableStart(
                                button?.currentData?.prefixIcon?.code
                            )
                        }
                    }
                }
                progressBar?.visibility = GONE
            }
        }

        // Wait for the button to be laid out when it has no width yet
        if ((button?.width ?: 0) > 0) applyLoaderState() else button?.post { applyLoaderState() }
    }


    fun setProgressBartColor(color: ColorData) {
        // If the ColorData cannot be resolved, the existing tint is kept.
        val parsedColor = getColorFromData(context, color)?.toInt()
        parsedColor?.let {
            progressBar?.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    it,
                    BlendModeCompat.SRC_ATOP
                )
        }
    }

    fun setProgressBarColor(@ColorInt color: Int) {
        progressBar?.indeterminateDrawable?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
    }

    fun isSetEnabled(isEnabled: Boolean) {
        button?.isEnabled = isEnabled
    }

    fun isButtonEnabled() = button?.isEnabled

    fun setTextColor(@ColorInt color: Int) {
        button?.setTextColor(color)
    }

    fun isSetClickable(isClickable: Boolean) {
        button?.isClickable = isClickable
    }

    fun setLoaderHeight(heightDimen: Int? = null) {
        context?:return
        // heightDimen is treated as dp and converted to pixels. Null leaves the loader height
        // unchanged.
        heightDimen?.dpToPX()?.let { heightPx ->
            progressBar?.apply {
                setLayoutHeight(heightPx)
            }
        }
    }

    override fun onClick(v: View?) {
        // While the spinner is visible, taps are dropped. Otherwise performClick runs this
        // wrapper's own click listener.
        if (progressBar?.visibility != VISIBLE) {
            this.performClick()
        }
    }
}
