/*
 * Draws one configurable divider row: a thin line, a thick bar or a triangle notch, with its
 * colour and background chosen from a SnippetConfigSeparatorType. The init block inflates the
 * layout and caches the child views, and setData is the only entry point. setData first picks
 * branches by the type string to decide which separator is visible and to set its height and
 * margins. It then applies colours: a gradient, an explicit colour, or grey defaults. Last, it
 * sets or clears the root background. Every change is made in place on the cached children, so
 * state from an earlier setData call stays unless a later call overwrites it.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.SeparatorUIConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.snippet.commons.R

/**
 * Implements DataBindable so a list adapter can rebind the same instance with new separator data.
 */
class GenericSeparatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {

    /**
     * Looked up once in init and nullable because findViewById may not find them, so every later
     * access goes through ?.
     */
    private val lineSeparator : NitroZSeparator?
    private val thickSeparator : NitroZSeparator?
    private val separatorRoot : LinearLayout?
    private val triangleViewTop : ZTriangle?

    var item : SnippetConfigSeparatorType? = null

    /**
     * The children only exist after inflate, so the findViewById calls must stay after it.
     */
    init {
        // Passing this as the root attaches the inflated layout directly under this FrameLayout.
        inflate(context, R.layout.layout_generic_separator,this)
        // Full width with wrapped height, applied before any parent sets its own params.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        triangleViewTop = findViewById(R.id.triangle_view_top)
        lineSeparator = findViewById(R.id.line_separator)
        thickSeparator = findViewById(R.id.thick_separator)
        separatorRoot = findViewById(R.id.separator_root)
    }

    /**
     * The item is stored even when it is null. A null call then returns without touching any view,
     * so the previous appearance remains.
     */
    override fun setData(data: SnippetConfigSeparatorType?) {
        item = data
        if (data == null) return

        // An unmatched or null type skips every branch here, but the colour and background steps
        // below still run. Each branch sets only the views it names; for example, the triangle's
        // visibility is set only in the triangle branch.
        when (item?.type) {
            "line" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                // The params are read, changed and assigned back, because assigning layoutParams
                // makes the view request a new layout with the new height.
                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_five)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    // Type 0 is used by every solid-line branch. The dashed branch uses 4 instead.
                    it.setZSeparatorType(NitroZSeparator.ZSeparatorTypes.STRAIGHT)
                    // spacingConfiguration values are passed straight to setMarginInInt next to
                    // pixel dimensions, so they are taken as pixels. The defaults are base spacing
                    // on left, right and bottom and zero on top.
                    val left = item?.spacingConfiguration?.leftSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val top = item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val bottom = item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val right = item?.spacingConfiguration?.rightSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    it.setMarginInInt(left,top,right,bottom)
                }
            }
            "line_2" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_five)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    it.setZSeparatorType(NitroZSeparator.ZSeparatorTypes.STRAIGHT)
                    val left = item?.spacingConfiguration?.leftSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    // This is the same as "line", except the defaults are base spacing on top and
                    // loose spacing on bottom.
                    val top = item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val bottom = item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                    val right = item?.spacingConfiguration?.rightSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    it.setMarginInInt(left,top,right,bottom)
                }
            }
            "line_3", "line_medium" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    // line_medium gets sushi_spacing_pico height and line_3 gets
                    // dimen_point_three. Both share the margin logic below.
                    layoutParams.height = if (item?.type == "line_medium") AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    else AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_three)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    it.setZSeparatorType(NitroZSeparator.ZSeparatorTypes.STRAIGHT)
                    // Left and right are fixed at base spacing here; any horizontal values in
                    // spacingConfiguration are ignored.
                    val left = AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val top = item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val bottom = item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val right = AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    it.setMarginInInt(left,top,right,bottom)
                }
            }
            "dashed", "dashed_medium" -> {
                // Only the thick bar is hidden up front. The line is made visible inside the let
                // further down.
                thickSeparator?.visibility = View.GONE

                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    // dashed_medium is drawn at pico height and plain dashed at half a point.
                    layoutParams.height = if (item?.type == "dashed_medium") AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    else AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_five)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    it.visibility = View.VISIBLE
                    it.setZSeparatorType(NitroZSeparator.ZSeparatorTypes.DASHED)

                    // The order of precedence is spacingConfigData, converted from dp with dpToPX,
                    // then spacingConfiguration used as pixels, then the default. Start and end
                    // have no spacingConfiguration fallback. For example, with no startSpacing the
                    // left margin is base spacing.
                    val left = item?.spacingConfigData?.startSpacing?.let { dpToPX(it) } ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val top = item?.spacingConfigData?.topSpacing?.let { dpToPX(it) }?: item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val end = item?.spacingConfigData?.endSpacing?.let { dpToPX(it) } ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val bottom = item?.spacingConfigData?.bottomSpacing?.let { dpToPX(it) } ?: item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)

                    it.setMarginInInt(left,top,end,bottom)
                }
            }

            "thick" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.let {
                    val layoutParams = it.layoutParams
                    // Uses getDimensionPixelOffset, unlike the line branches, which use
                    // getDimensionPixelSize.
                    layoutParams.height = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    it.layoutParams = layoutParams
                }

                thickSeparator?.let {
                    // Negative horizontal margins pull the bar out by sushi_spacing_base on each
                    // side, beyond this view's content edges.
                    val left = -AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    val right = -AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    val top = item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val bottom = item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    it.setMarginInInt(left,top,right,bottom)
                }
            }
            "line_end_to_end_medium" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    it.layoutParams = layoutParams
                }

                // The cast assumes the child's params support margins and throws
                // ClassCastException otherwise. setMargins changes those params in place.
                thickSeparator?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(-AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0),
                        -AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0))
                }
            }
            "thick_wih_top_bottom_padding" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(-AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                        -AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                }
            }
            "line_end_to_end" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_five)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    // setMargin takes dimension resource ids, not pixels, so all four edges
                    // resolve dimen_0.
                    it.setMargin(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                }
            }
            "line_4" -> {
                thickSeparator?.visibility = View.GONE
                lineSeparator?.visibility = View.VISIBLE

                lineSeparator?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_point_five)
                    it.layoutParams = layoutParams
                }

                lineSeparator?.let {
                    // This is the same as "line", except the bottom margin defaults to zero.
                    it.setZSeparatorType(NitroZSeparator.ZSeparatorTypes.STRAIGHT)
                    val left = item?.spacingConfiguration?.leftSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val top = item?.spacingConfiguration?.topSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val bottom = item?.spacingConfiguration?.bottomSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0)
                    val right = item?.spacingConfiguration?.rightSpacing ?: AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    it.setMarginInInt(left,top,right,bottom)
                }
            }
            "thick_v2_16" -> {
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.VISIBLE

                thickSeparator?.let {
                    val layoutParams = it.layoutParams
                    // The height comes from data only when it is a SeparatorUIConfigData with a
                    // height, converted from dp. Otherwise it is sushi_spacing_extra.
                    layoutParams.height = (item?.data as? SeparatorUIConfigData)?.height?.let {
                        height -> dpToPX(height).toInt()
                    } ?: AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    it.layoutParams = layoutParams
                }

                thickSeparator?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(-AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0),
                        -AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AtomicUiKit.getDimensionPixelSize(R.dimen.dimen_0))
                }
            }
            "type_triangle", "triangle" -> {
                // The triangle replaces both separators, so both are hidden.
                triangleViewTop?.visibility = View.VISIBLE
                lineSeparator?.visibility = View.GONE
                thickSeparator?.visibility = View.GONE
                // The dedicated triangleData field wins; data is used only if it is a
                // TriangleData.
                val triangleData = item?.triangleData ?: (item?.data as? TriangleData)

                triangleViewTop?.let {
                    // When there is no leftOffset, null is passed through unchanged to
                    // setMarginPixelOffset.
                    it.setMarginPixelOffset(triangleData?.leftOffset?.let { offset -> dpToPX(offset) })
                    // An unresolved or missing colour falls back to the secondary background
                    // token.
                    it.setColor(it.context.getColorFromData(triangleData?.colorData) ?: it.context.getResolvedColorToken(ColorToken.COLOR_BACKGROUND_SECONDARY))
                    // Only the exact string "center" centres the triangle; any other value or null
                    // gives NO_GRAVITY. The as? cast means the gravity is ignored if the params
                    // are not LinearLayout params.
                    val gravity = if (triangleData?.position == "center") Gravity.CENTER else Gravity.NO_GRAVITY
                    (it.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity
                }

                separatorRoot?.let {
                    // Falls back to the primary background token when colorData is missing or does
                    // not resolve.
                    it.setBackgroundColor(it.context.getColorFromData(item?.colorData) ?: it.context.getResolvedColorToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
                }
            }

        }
        // The triangle replaces both separators, so a type that shows either one hides it.
        if (lineSeparator?.visibility == View.VISIBLE || thickSeparator?.visibility == View.VISIBLE) {
            triangleViewTop?.visibility = View.GONE
        }

        when {
            // The order is: a non-empty gradient, then colorData, then the grey defaults. Only the
            // first matching case runs.
            item?.gradient?.colors.isNullOrEmpty().not() -> {
                val colors = item?.gradient?.colors

                // Each ColorData is converted with its transparency (one that does not resolve is
                // dropped), and the list becomes an IntArray in the same order.
                val intColors = colors?.mapNotNull {
                    context.getColorFromDataWithTransparency(it)
                }?.toIntArray()

                // Both separators get the gradient whatever their visibility, so switching type on
                // a later bind keeps it.
                intColors?.let {
                    lineSeparator?.setSeparatorGradient(it)
                    thickSeparator?.setSeparatorGradient(it)
                }
            }
            // This branch is reached only when the gradient is null or empty.
            item?.colorData != null -> {
                // The same colour is applied to both separators, so it carries over to whichever
                // one is visible.
                context?.getColorFromDataWithTransparency(item?.colorData)?.let {
                    lineSeparator?.setSeparatorColor(it)
                    thickSeparator?.setSeparatorColor(it)
                }
            }
            else -> {
                // The line and the thick bar get different grey shades: 300 for the line and 200
                // for the thick bar.
                context?.getColorFromData(ColorData("grey", "300"))?.let {
                    lineSeparator?.setSeparatorColor(it)
                }

                context?.getColorFromData(ColorData("grey", "200"))?.let {
                    thickSeparator?.setSeparatorColor(it)
                }
            }
        }

        // This runs for every type, including the triangle. If bgColor is missing or does not
        // resolve, the root background is cleared for every type but the triangle, whose branch
        // has already set it, so a rebound view does not keep an earlier colour.
        context.getColorFromData(item?.bgColor)?.let {
            separatorRoot?.let {
                    rv -> rv.setBackgroundColor(it)
            }
        } ?: separatorRoot?.takeIf { item?.type != "type_triangle" && item?.type != "triangle" }?.run { background = null }

    }
}
