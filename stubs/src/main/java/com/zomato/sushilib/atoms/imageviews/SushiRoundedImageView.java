// Stand-in for the design library's SushiRoundedImageView: an AppCompatImageView that clips what it draws, background
// included, to corners of cornerRadius pixels.
package com.zomato.sushilib.atoms.imageviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SushiRoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private float cornerRadius;

    public SushiRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.draw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addRoundRect(0f, 0f, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
