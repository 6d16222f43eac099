/*
 * Renders a configurable separator from an inflated layout that holds a root row, a triangle, and
 * top and bottom separator lines, choosing which of them show from the item's type string. setData
 * first paints the root background, then one branch per type sets the visibility, size, margins,
 * pattern and colour of the children. Every branch rewrites the visibility of all three children,
 * so a reused view bound to a new item drops the previous look. An unknown type only repaints the
 * background. The child view fields must be initialised after the layout is inflated in init.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.snippet.commons.R

class SnippetConfigSeparatorTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType?> {

    /**
     * The root background comes from item.bgColor when it resolves to a colour; otherwise "thick"
     * gets grey_100 and every other type gets the primary surface token. This is a separate
     * overload taking the item, not the Int version inherited from View.
     */
    private fun setBackgroundColor(item: SnippetConfigSeparatorType) {
        separatorRoot.setBackgroundColor(
            context.getColorFromData(item.bgColor)
                ?: when (item.type) {
                    "thick" -> {
                        ContextCompat.getColor(context, R.color.sushi_grey_100)
                    }
                    else -> {
                        context.getResolvedColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
                    }
                }
        )
    }

    override fun setData(item: SnippetConfigSeparatorType?) {
        // A null item returns before anything is touched, so the view keeps whatever it showed
        // from the previous bind.
        item ?: return
        setBackgroundColor(item)
        // Resolved once and shared by the separator branches; when it is null, each branch falls
        // back to its own grey.
        val colorData = context.getColorFromData(item.colorData)

        when (item.type) {
                
            "line" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.apply {
                    // Reset to 0 because a previous dashed bind may have left a different pattern
                    // value on this reused child.
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.STRAIGHT
                    visibility = View.VISIBLE
                    // The width is the screen width minus four size_12 offsets; e.g. with size_12
                    // at 36 px on a 1080 px screen, the line is 1080 − 144 = 936 px wide, and its
                    // height is sushi_spacing_pico.
                    layoutParams =
                        LinearLayout.LayoutParams(
                            getScreenWidth() -
                                context.getDimensionPixelOffset(R.dimen.size_12) * 4,
                            context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    setMargin(
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0
                    )
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                    )
                }
            }

            "triangle" -> {
                triangleViewTop.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.GONE
                triangleViewTop.apply {
                    // leftOffset is in dp and goes through dpToPX before being used as the
                    // triangle's margin; with no triangleData the argument is null.
                    setMarginPixelOffset(item.triangleData?.leftOffset?.dpToPX())
                    setColor(
                        context.getColorFromData(item.triangleData?.colorData)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                    )
                }
                // Inside apply, the Int overload runs on separatorRoot, replacing the background
                // painted from bgColor at the start of setData with item.colorData or the primary
                // surface token.
                separatorRoot.apply {
                    setBackgroundColor(
                        context.getColorFromData(item.colorData)
                            ?: context.getResolvedColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
                    )
                }
            }

            "thick" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.VISIBLE
                topSeparator.apply {
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.STRAIGHT
                    visibility = View.VISIBLE
                    // Full screen width, unlike line and dashed, which subtract four size_12
                    // offsets; the margin cast below relies on this being a
                    // LinearLayout.LayoutParams, and getDimension's float is truncated by toInt
                    // before it is negated.
                    layoutParams = LinearLayout.LayoutParams(
                        getScreenWidth(),
                        context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                    // Pull the separator outward by the base spacing on both sides.
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base) ?: 0f).toInt(),
                        0,
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base) ?: 0f).toInt(),
                        0
                    )
                    // Both thick lines share colorData and fall back to the lighter grey_200
                    // rather than grey_300.
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                    )
                }
                // Only the thick type shows the bottom separator; its size and margins come from
                // the inflated layout, since none are set here.
                bottomSeparator.apply {
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.STRAIGHT
                    visibility = View.VISIBLE
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                    )
                }
            }

            "dashed_medium" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.apply {
                    visibility = View.VISIBLE
                    layoutParams =
                        LinearLayout.LayoutParams(
                            getScreenWidth() -
                                context.getDimensionPixelOffset(R.dimen.size_12) * 4,
                            context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                    )
                    // dashed_medium differs from dashed only in this pattern value (10 versus 4),
                    // and here the colour is set before the pattern rather than after.
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.DASHED_MEDIUM
                    setMargin(
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0
                    )
                }
            }

            "dashed" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.apply {
                    visibility = View.VISIBLE
                    layoutParams =
                        LinearLayout.LayoutParams(
                            getScreenWidth() -
                                context.getDimensionPixelOffset(R.dimen.size_12) * 4,
                            context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        )
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.DASHED
                    setMargin(
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0,
                        R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0
                    )
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                    )
                }
            }
            "line_end_to_end" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.apply {
                    zSeparatorType = NitroZSeparator.ZSeparatorTypes.STRAIGHT
                    visibility = View.VISIBLE
                    layoutParams = LinearLayout.LayoutParams(
                        getScreenWidth(),
                        context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                    // Zero margins on all sides undo the base-spacing margins that a previous line
                    // or dashed bind may have left on this reused separator.
                    topSeparator.setMargin(
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0
                    )
                    setSeparatorColor(
                        colorData
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                    )
                }
            }
            else -> {}
        }
    }

    init {
        // Kotlin runs initialisers in declaration order, so the findViewById fields below run only
        // after this inflation; placing them above this block would look up children that do not
        // exist yet.
        inflate(context, R.layout.layout_snippet_separator, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    val bottomSeparator: NitroZSeparator = findViewById(R.id.bottom_separator)
    val separatorRoot: LinearLayout = findViewById(R.id.separator_root)
    val topSeparator: NitroZSeparator = findViewById(R.id.top_separator)
    val triangleViewTop: ZTriangle = findViewById(R.id.triangle_view_top)
}
