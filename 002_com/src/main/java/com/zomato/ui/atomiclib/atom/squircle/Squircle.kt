package com.zomato.ui.atomiclib.atom.squircle

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/**
 * Builds squircle paths: rounded rectangles whose corners ease out of the straight edges. A corner
 * of radius r with smoothening s (0..100%) starts (1 + s) * r from the corner point; a bezier
 * with zero curvature at the edge leads into a circular arc of radius r, so the curvature grows
 * smoothly instead of jumping like a plain rounded corner. Smoothening 0 gives a plain arc.
 */
object Squircle {

    const val DEFAULT_CORNER_SMOOTHENING = 60

    /**
     * The largest corner radius that fits the given size: half of its shorter side.
     */
    fun getFinalSquircleCornerRadius(radius: Float, width: Float, height: Float): Float =
        max(0f, min(radius, min(width, height) / 2))

    /**
     * Resets [roundedPath] to the squircle of [rect]; corners without their flag stay square.
     * When a smoothened corner needs more room than half the shorter side, [forceCornerRadius]
     * keeps the radius and cuts the smoothening, otherwise the radius shrinks so the full
     * smoothening fits.
     */
    fun getSquirclePath(
        roundedPath: Path,
        rect: RectF,
        cornerRadius: Float,
        cornerSmootheningPercentage: Int = DEFAULT_CORNER_SMOOTHENING,
        shouldRoundTopLeft: Boolean,
        shouldRoundTopRight: Boolean,
        shouldRoundBottomLeft: Boolean,
        shouldRoundBottomRight: Boolean,
        forceCornerRadius: Boolean = false
    ): Path {
        val available = min(rect.width(), rect.height()) / 2
        var smoothening = cornerSmootheningPercentage.coerceIn(0, 100) / 100f
        var radius = getFinalSquircleCornerRadius(cornerRadius, rect.width(), rect.height())
        if (radius > 0 && (1 + smoothening) * radius > available) {
            if (forceCornerRadius) {
                smoothening = max(0f, available / radius - 1)
            } else {
                radius = available / (1 + smoothening)
            }
        }
        roundedPath.reset()
        // Clockwise from the top edge; each corner gets its point and the unit directions back
        // along the incoming edge (ux, uy) and out along the outgoing edge (vx, vy).
        roundedPath.moveTo(if (shouldRoundTopLeft) rect.left + (1 + smoothening) * radius else rect.left, rect.top)
        addCorner(roundedPath, rect.right, rect.top, -1f, 0f, 0f, 1f, if (shouldRoundTopRight) radius else 0f, smoothening)
        addCorner(roundedPath, rect.right, rect.bottom, 0f, -1f, -1f, 0f, if (shouldRoundBottomRight) radius else 0f, smoothening)
        addCorner(roundedPath, rect.left, rect.bottom, 1f, 0f, 0f, -1f, if (shouldRoundBottomLeft) radius else 0f, smoothening)
        addCorner(roundedPath, rect.left, rect.top, 0f, 1f, 1f, 0f, if (shouldRoundTopLeft) radius else 0f, smoothening)
        roundedPath.close()
        return roundedPath
    }

    /**
     * Builds the data of a squircle background from per-corner radii in GradientDrawable order
     * (8 values, an x/y pair per corner from top left clockwise; 4 values, one per corner, work
     * too): corners with a positive radius are rounded with the largest radius given. The fill is
     * [bgColor], else the first resolved gradient colour; gradient colours that don't resolve are
     * transparent.
     */
    fun formSquircleData(
        cornerRadius: FloatArray,
        bgColor: Int? = null,
        gradientColors: List<ColorData>?,
        gradientType: Int?,
        context: Context,
        borderWidth: Int?,
        borderColor: Int?
    ): SquircleData {
        val step = max(1, cornerRadius.size / 4)
        fun isRounded(corner: Int) = (cornerRadius.getOrNull(corner * step) ?: 0f) > 0f
        val colors = gradientColors?.map { getColorFromDataWithTransparency(context, it) ?: Color.TRANSPARENT }?.toIntArray()
        return SquircleData(
            cornerData = SquircleCornerData(
                cornerRadius = cornerRadius.maxOrNull() ?: 0f,
                shouldRoundTopLeft = isRounded(0),
                shouldRoundTopRight = isRounded(1),
                shouldRoundBottomRight = isRounded(2),
                shouldRoundBottomLeft = isRounded(3)
            ),
            bgColor = bgColor ?: colors?.firstOrNull() ?: Color.TRANSPARENT,
            gradientColors = colors,
            gradientType = gradientType,
            borderWidth = borderWidth,
            borderColor = borderColor
        )
    }

    private fun addCorner(
        path: Path, cx: Float, cy: Float, ux: Float, uy: Float, vx: Float, vy: Float, radius: Float, smoothening: Float
    ) {
        // Local (a, b) means a along the incoming edge and b along the outgoing one.
        fun x(a: Float, b: Float) = cx + a * ux + b * vx
        fun y(a: Float, b: Float) = cy + a * uy + b * vy
        if (radius <= 0f) {
            path.lineTo(cx, cy)
            return
        }
        val r = radius
        val p = (1 + smoothening) * r
        // The arc leaves out phi at each end, where the beziers take over.
        val phi = (Math.PI / 4 * smoothening).toFloat()
        val sinPhi = sin(phi)
        val cosPhi = cos(phi)
        // Arc ends: A next to the incoming edge, B (mirrored) next to the outgoing edge.
        val ax = r - r * sinPhi
        val ay = r - r * cosPhi
        path.lineTo(x(p, 0f), y(p, 0f))
        if (phi > 0.001f) {
            // The bezier's last control point is where the arc's tangent meets the edge, which
            // makes the curvature zero at the edge; the first is placed so it reaches 1/r at A.
            val halfTan = tan(phi / 2)
            val ix = ax + r * halfTan * cosPhi
            val c1 = min(p, ix + 3 * r * halfTan * halfTan / (2 * sinPhi))
            path.cubicTo(x(c1, 0f), y(c1, 0f), x(ix, 0f), y(ix, 0f), x(ax, ay), y(ax, ay))
        }
        // Arc of 90 - 2 * phi degrees as one bezier, handles along the tangents at A and B.
        val k = (4.0 / 3 * tan((Math.PI / 2 - 2 * phi) / 4)).toFloat() * r
        path.cubicTo(
            x(ax - k * cosPhi, ay + k * sinPhi), y(ax - k * cosPhi, ay + k * sinPhi),
            x(ay + k * sinPhi, ax - k * cosPhi), y(ay + k * sinPhi, ax - k * cosPhi),
            x(ay, ax), y(ay, ax)
        )
        if (phi > 0.001f) {
            val halfTan = tan(phi / 2)
            val ix = ax + r * halfTan * cosPhi
            val c1 = min(p, ix + 3 * r * halfTan * halfTan / (2 * sinPhi))
            path.cubicTo(x(0f, ix), y(0f, ix), x(0f, c1), y(0f, c1), x(0f, p), y(0f, p))
        }
    }
}
