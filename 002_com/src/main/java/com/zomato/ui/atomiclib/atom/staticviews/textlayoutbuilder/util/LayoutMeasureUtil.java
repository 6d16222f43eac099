package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

public class LayoutMeasureUtil {

    /**
     * Return the width of layout. If layout contain multi-line text,
     * get width of the longest line.
     * @param layout Layout to get width.
     * @return Width of widest line.
     */
    public static int getWidth(Layout layout) {
        if (layout == null)
            return 0;

        int width = 0;
        int lineCount= layout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            // The right edge is truncated, so 120.7 counts as 120.
            width = Math.max(width, (int)layout.getLineRight(i));
        }

        return width;
    }

    /**
     * Return the height of layout. Below API level 20, a StaticLayout's height
     * is reduced by the extra line spacing of its last line.
     * @param layout Layout to get height.
     * @return Height in pixels.
     */
    public static int getHeight(Layout layout) {
        if (layout == null)
            return 0;

        int paddingBottom;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH
                && layout instanceof StaticLayout) {
            int end = Math.max(0, layout.getLineCount()-1);
            float gap = layout.getLineDescent(end) - layout.getLineAscent(end);

            // Worked example: with gap 30, add 2 and multiplier 1.5, the result is 30 - 28/1.5 ≈
            // 11.33, so height shrinks by 11.
            float residualGap = gap - ((gap - layout.getSpacingAdd()) / layout.getSpacingMultiplier());

            // Rounds half away from zero: 11.5 gives 12 and -11.5 gives -12.
            if (residualGap >= 0)
                paddingBottom = (int)(residualGap + 0.5);
            else
                paddingBottom = -(int)(-residualGap + 0.5);

        } else {
            paddingBottom = 0;
        }

        return layout.getHeight() - paddingBottom;
    }

    /**
     * Return left bound of layout content, for usage of multi-lines text layout that
     * has empty space at the left edge of some lines.
     * @param layout Layout to get content left bound.
     * @return Left bound of content.
     */
    public static int getContentLeft(Layout layout) {
        if (layout == null || layout.getLineCount() == 0)
            return 0;

        int left = Integer.MAX_VALUE;

        // At least one line exists here, so left is always replaced by a real line's left edge.
        // Casting truncates toward zero, so -3.7 gives -3.
        for (int i = 0; i < layout.getLineCount(); ++i) {
            float lineLeft = layout.getLineLeft(i);
            if (lineLeft < left)
                left = (int)lineLeft;
        }

        return left;
    }
}
