/*
 * Renders a two-state toggle from a layout with a thumb image over a track view, drawing both from
 * a ZImageToggleData object that the view holds and mutates. A click flips that object's
 * isChecked, redraws through setData and then notifies the ZImageToggleInteraction.
 * isChecked(Boolean) redraws without notifying.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable

class ZImageToggle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ZImageToggle.ZImageToggleData> {

    private val thumb: ImageView
    private val track: View
    private var data: ZImageToggleData?= null
    private var interaction: ZImageToggleInteraction? = null

    init {
        View.inflate(context, R.layout.layout_image_toggle, this)

        thumb = findViewById(R.id.thumb)
        track = findViewById(R.id.track)

        setOnClickListener {
            // With no data bound, clicks do nothing.
            data?.let {
                it.isChecked = !it.isChecked
                setData(it)
                interaction?.onToggled(it.isChecked)
            }
        }
    }

    override fun setData(t: ZImageToggleData?) {
        data = t
        // Null clears the stored data but leaves the last drawn thumb, track and position on
        // screen.
        if (t == null) return
        val thumbLocal = if (data!!.isChecked) data!!.enabledThumb else data!!.disabledThumb
        thumb.setImageDrawable(thumbLocal)
        val color = if (data!!.isChecked) data!!.enabledTrackColor else data!!.disabledTrackColor
        track.setRoundedRectangleBackgroundDrawable(
                color,
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        )
        val lp = thumb.layoutParams as LayoutParams
        // Checked moves the thumb to the end side and unchecked to the start side, both centered
        // vertically.
        lp.gravity = if (data!!.isChecked) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
        thumb.layoutParams = lp
    }

    /**
     * Reports false when no data is bound.
     */
    fun isChecked() = data?.isChecked == true

    fun isChecked(isChecked: Boolean) {
        // Changes the caller's data object in place, and with no data bound this does nothing.
        data?.isChecked = isChecked
        setData(data)
    }

    fun setZImageToggleInteraction(interaction: ZImageToggleInteraction?) {
        this.interaction = interaction
    }

    data class ZImageToggleData(
        val enabledThumb: Drawable,
        val disabledThumb: Drawable,
        val enabledTrackColor: Int,
        val disabledTrackColor: Int,
        var isChecked: Boolean
    )

    interface ZImageToggleInteraction {
        fun onToggled(isChecked: Boolean)
    }

}
