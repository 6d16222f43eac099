/*
 * Draws one rating star as a custom View that shows a partial fill. onLayout must run first: it
 * sizes the offscreen drawBitmap, its drawCanvas and the scaled star bitmap to the view. onDraw
 * then repaints drawBitmap from scratch each time. It paints the default colour over the whole
 * buffer, paints filledColor over the left fillPercent of its width, overlays the optionally
 * tinted star, and copies the buffer to the screen. The fill methods only store fillPercent and
 * call invalidate, so all pixel work stays in onDraw.
 */
package com.zomato.ui.atomiclib.snippets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.snippet.commons.R

import kotlin.math.floor

@SuppressLint("CustomViewStyleable")
class RatingItemV2 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    // region class properties

    var defaultColor = 0
    /**
     * Read from the filledStarColor attribute, falling back to the theme's brandColor; it paints
     * the filled left part of the buffer.
     */
    var filledColor: Int = 0
    // -1 means the star bitmap is drawn without tint
    var starColor:Int = -1
    /**
     * Used in place of starColor only when fillPercent is exactly 0.0; -1 likewise leaves the star
     * untinted.
     */
    var starUnfilledColor:Int = -1
    private val starPaint: Paint?
    private var maskBitmap: Bitmap? = null
    /**
     * View-sized offscreen buffer, reached through drawCanvas, that onDraw builds the frame in
     * before copying it to the screen.
     */
    private var drawBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var drawCanvas: Canvas? = null
    private var ratingBitmap: Bitmap? = null
    /**
     * ratingBitmap scaled to three quarters of the view, using integer division: a 36px-wide view
     * gives 36 - 9 = 27px.
     */
    private var scaledRatingBitmap: Bitmap? = null

    /**
     * Fraction of drawBitmap's width painted with filledColor; it is not clamped here.
     */
    private var fillPercent = 0.0
    private var bounds: RectF? = null
    internal var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // endregion

    // region initializers

    init {
        val viewContext = getContext()
        starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        starPaint?.style = Paint.Style.FILL_AND_STROKE
        starPaint?.isAntiAlias = true
        starPaint?.pathEffect = CornerPathEffect(1f)
        val path = Path()
        // Fetched without a density; onLayout replaces it with a density-aware bitmap before it is
        // scaled.
        ratingBitmap = AtomicUiKit.getRatingBitmapDrawable(resources)
        if (attrs != null) {
            val a = viewContext.obtainStyledAttributes(attrs, R.styleable.RatingItemV2, 0, 0)
            try {
                filledColor = a.getColor(
                    R.styleable.RatingItemV2_filledStarColor,
                    ResourceThemeResolver.getThemedColorFromAttr(viewContext, R.attr.brandColor)
                )
                defaultColor = a.getColor(
                    R.styleable.RatingItemV2_defaultStarColor,
                    ContextCompat.getColor(getContext(), R.color.sushi_grey_300)
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if a colour lookup
                // throws.
                a.recycle()
            }


        }
    }

    // endregion

    // region override methods

    /**
     * @param canvas object on which view is drawn
     */
    /**
     * This method is responsible for drawing the View.
     *
     *
     * You should not call this method
     */
    @SuppressLint("UnsafeApplicationCall")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            starPaint?.color = defaultColor
            bounds?.let {
                maskCanvas?.drawRect(it, starPaint!!)
            }
            starPaint?.color = filledColor
            // Width of the filled part: with a 40px buffer and fillPercent 0.45, floor(18.0) gives
            // a rect from 0 to 18.
            val rect =
                Rect(0, 0, floor((drawBitmap!!.width * fillPercent)).toInt(), drawBitmap!!.height)
            val defaultStarRect = Rect(0, 0, drawBitmap!!.width, drawBitmap!!.height)
            starPaint?.color = defaultColor
            // The whole buffer is repainted with the default colour before the filled rect, so a
            // smaller fillPercent erases the previous fill.
            drawCanvas?.drawRect(defaultStarRect, starPaint!!)
            starPaint?.color = filledColor
            drawCanvas?.drawRect(rect, starPaint!!)
            starPaint?.color = filledColor
            // Returns a new bitmap on every draw unless the chosen colour is -1.
            val scaledStar =
                tintImage(scaledRatingBitmap!!, if (fillPercent == 0.0) starUnfilledColor else starColor)
            // The star is offset by one ninth of the view; in a 36px view it starts at 4 and ends
            // at 4 + 27 = 31.
            drawCanvas?.drawBitmap(scaledStar!!, width / 9f, height / 9f, starPaint!!)
        } catch (e:Exception) {
            // Failures are only logged, and the buffer is still drawn below with whatever it
            // already holds.
            AtomicUiKit.uiKitBridgeProvider?.logException(e)
        }
        setLayerType(LAYER_TYPE_HARDWARE, bitmapPaint)
        // Outside the try, so drawBitmap must already exist from onLayout when the view draws.
        canvas.drawBitmap(drawBitmap!!, 0f, 0f, bitmapPaint)
    }


    /**
     * Called when the view is laid out; the bitmaps and canvases are
     * recreated when the view's size no longer matches them.
     *
     *
     * You should not call this method
     *
     * @param changed for layout change
     * @param l       left coordinate of View with respect to its parent
     * @param t       top coordinate of View with respect to its parent
     * @param r       right coordinate of View with respect to its parent
     * @param b       bottom coordinate of View with respect to its parent
     */
    @SuppressLint("CanvasSize")
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        super.onLayout(changed, l, t, r, b)
        // Buffers are rebuilt only on layouts that report a change.
        if (changed) {
            // A size change resets bounds and reloads the star with the display density, so the
            // scaled copy below starts from the new bitmap.
            if (bounds == null || r - l != bounds!!.width()
                    .toInt() || b - t != bounds!!.height().toInt()
            ) {
                bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
                val res = resources
                ratingBitmap = AtomicUiKit.getRatingBitmapDrawable(
                    res, res.displayMetrics.density
                )
            }

            // Each buffer is replaced only when its size differs from the view; old references are
            // dropped before the new allocation.
            if (maskBitmap == null || maskBitmap!!.width != width || maskBitmap!!.height != height) {
                maskBitmap = null
                maskBitmap = Bitmap.createBitmap(
                    bounds?.width()?.toInt() ?: 0,
                    bounds?.height()?.toInt() ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            }
            // The canvas size follows its bitmap, so a replaced maskBitmap always makes this check
            // rewrap it.
            if (maskCanvas == null || maskCanvas!!.width != width || maskCanvas!!.height != height) {
                maskCanvas = null
                maskCanvas = Canvas(maskBitmap!!)
            }
            // The scaled bitmap is three quarters of the view, so it never matches width and
            // height and is rebuilt on every changed layout.
            if (scaledRatingBitmap == null || scaledRatingBitmap!!.width != width || scaledRatingBitmap!!.height != height) {
                scaledRatingBitmap = null
                scaledRatingBitmap = Bitmap.createScaledBitmap(
                    ratingBitmap!!,
                    width - width / 4,
                    height - height / 4,
                    false
                )
            }
            if (drawBitmap == null || drawBitmap!!.width != width || drawBitmap!!.height != height) {
                drawBitmap = null
                drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            if (drawCanvas == null || drawCanvas!!.width != width || drawCanvas!!.height != height) {
                drawCanvas = null
                // The canvas is rebuilt over the new drawBitmap so onDraw paints into the buffer
                // it copies to the screen.
                drawCanvas = Canvas(drawBitmap!!)
            }
        }
    }
    // endregion

    // region non-private methods

    /**
     * @param fillPercent value that represents Filled star in percentage  value must be in range [0,1]
     */
    fun fillPartially(fillPercent: Double) {
        // The value is stored unchecked; values outside 0 to 1 give a rect narrower than zero or
        // wider than the buffer.
        this.fillPercent = fillPercent
        invalidate()
    }

    /**
     * star is filled with filled color
     */
    fun fillStarCompletly() {
        fillPercent = 1.0
        invalidate()
    }

    /**
     * Fills star with Default color
     */
    fun fillStarToDefaultState() {
        fillPercent = 0.0
        invalidate()
    }

    /**
     * SRC_IN keeps the source's alpha and replaces its colour, so only the star's opaque shape
     * takes the tint; -1 returns the input bitmap itself.
     */
    fun tintImage(bitmap: Bitmap, color: Int): Bitmap? {
        if(color == -1) {
            return bitmap
        }
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }
    // endregion
}
