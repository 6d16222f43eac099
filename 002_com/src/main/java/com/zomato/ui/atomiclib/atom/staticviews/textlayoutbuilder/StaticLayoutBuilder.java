/*
 * Builds a StaticLayout over the first end characters of text. On API 23 and above it delegates to
 * StaticLayout.Builder and returns at once. Below that it calls StaticLayoutProxy.create, falling
 * back to the public constructor on a LinkageError. It then enforces maxLines itself by trimming
 * the text and appending a space and an ellipsis. Finally it reorders any out-of-order line rows
 * through reflection on StaticLayout's private fields, repeating until a scan finds none.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.text.TextDirectionHeuristicCompat;

import java.lang.reflect.Field;

public final class StaticLayoutBuilder {

    /**
     * The layout always starts at index 0 and ends at end, exclusive. breakStrategy,
     * hyphenationFrequency, the indents, justificationMode and useLineSpacingFromFallbacks reach
     * the result only on API 23 and above. A maxLines of 0 or less disables the manual trimming on
     * older APIs.
     */
    public static StaticLayout buildLayout(
            CharSequence text,
            int end,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            float spacingMult,
            float spacingAdd,
            boolean includePad,

            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            int maxLines,
            TextDirectionHeuristicCompat textDirection,

            int breakStrategy,
            int hyphenationFrequency,
            int justificationMode,
            int[] leftIndents,
            int[] rightIndents,
            boolean useLineSpacingFromFallbacks
    ) {
        StaticLayout layout;
        // Fixed at 0, so every layout here covers a prefix of text.
        int start = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setLineSpacing takes spacingAdd before spacingMult, the reverse of the constructor's
            // argument order.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text,start,end,paint,width)
                    .setAlignment(alignment)
                    .setLineSpacing(spacingAdd, spacingMult)
                    .setIncludePad(includePad)
                    .setEllipsize(ellipsize)
                    .setEllipsizedWidth(ellipsizedWidth)
                    .setMaxLines(maxLines)
                    .setTextDirection(StaticLayoutProxy.fromTextDirectionHeuristicCompat(textDirection))
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setIndents(leftIndents, rightIndents);

            // setJustificationMode only exists from API 26. The guard keeps the call from running
            // on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setJustificationMode(justificationMode);
            }

            // setUseLineSpacingFromFallbacks only exists from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
            }

            // The Builder applies maxLines on its own, so this path skips the manual trimming and
            // the line-swap pass below.
            return builder.build();
        }

        // The proxy call carries maxLines and textDirection. If it fails to link, the constructor
        // is used instead, which takes neither, so the result can have more than maxLines lines.
        try {
            layout = StaticLayoutProxy.create(
                    text,
                    start,
                    end,
                    paint,
                    width,
                    alignment,
                    spacingMult,
                    spacingAdd,
                    includePad,

                    ellipsize,
                    ellipsizedWidth,
                    maxLines,
                    textDirection);
        } catch (LinkageError e) {
            layout = new StaticLayout(text,start,end,paint,width,alignment,spacingMult,spacingAdd,includePad,ellipsize,ellipsizedWidth);
        }

        // Rebuilds the layout on a shorter range until the line count fits.
        if (maxLines > 0) {
            int lineStart;

            while (layout.getLineCount() > maxLines) {
                // This is the offset where the first line past the limit begins. For example, with
                // maxLines 2 and lines starting at 0, 12 and 25, lineStart is 25.
                lineStart = layout.getLineStart(maxLines);

                // The extra lines hold nothing inside the current range, so trimming can't reduce
                // them. Breaking here prevents an endless loop.
                if (lineStart >= end) {
                    break;
                }

                // Keep lines count limit, append ellipsize char sequence to the end of last line.
                int lineEnd = lineStart;
                // Backs the cut off trailing whitespace so the ellipsis follows the last word. For
                // "hello world again" cut at 12, the space at index 11 is dropped and lineEnd
                // becomes 11.
                while (lineEnd > 0 && Character.isSpace(text.charAt(lineEnd - 1)))
                    lineEnd--;
                // end shrinks each pass, and the next pass tests lineStart against it.
                end = lineEnd;

                try {
                    layout = StaticLayoutProxy.create(text,start,end,paint,width,alignment,spacingMult,spacingAdd,includePad,ellipsize,ellipsizedWidth,maxLines,textDirection);
                } catch (LinkageError e) {
                    layout = new StaticLayout(text,start,end,paint,width,alignment,spacingMult,spacingAdd,includePad,ellipsize,ellipsizedWidth);
                }

                // The manual ellipsis is skipped when the trimmed layout has fewer than maxLines
                // lines or its last allowed line is already ellipsized. continue re-tests the loop
                // condition. The guard's left side ensures line maxLines - 1 exists before
                // getEllipsisCount reads it.
                if (layout.getLineCount() < maxLines || layout.getEllipsisCount(maxLines - 1) != 0)
                    continue;

                // Append CharSequence ellipsize to the end.
                CharSequence str = text.subSequence(start, end);
                // The concatenation produces a plain String, so spans in the trimmed range are not
                // carried into this layout.
                str = str + " \u2026";

                // This is the trimmed length plus two. For example, 11 characters become 13.
                int newEnd = str.length();
                try {
                    layout = StaticLayoutProxy.create(str,start,newEnd,paint,width,alignment,spacingMult,spacingAdd,includePad,ellipsize,ellipsizedWidth,maxLines,textDirection);
                } catch (LinkageError e) {
                    layout = new StaticLayout(str,start,newEnd,paint,width,alignment,spacingMult,spacingAdd,includePad,ellipsize,ellipsizedWidth);
                }
            }
        }

        // Swap a line whose end goes backwards with the next line, then scan again from the top.
        while (true) {
            int invalidStart = layout.getLineStart(0);
            int lineCount = layout.getLineCount();
            boolean swapped = false;

            for (int i = 0; i < lineCount; i++) {
                int lineEnd = layout.getLineEnd(i);
                // A line is out of order when its end falls before that running maximum.
                if (lineEnd >= invalidStart) {
                    invalidStart = lineEnd;
                    continue;
                }

                try {
                    // The code treats mLines as a flat int array with columns entries per line.
                    // Row i spans indices i*columns through i*columns+columns-1.
                    Field sLinesField = StaticLayout.class.getDeclaredField("mLines");
                    sLinesField.setAccessible(true);
                    Field sColumnsField = StaticLayout.class.getDeclaredField("mColumns");
                    sColumnsField.setAccessible(true);

                    int[] lines = (int[]) sLinesField.get(layout);
                    int columns = sColumnsField.getInt(layout);

                    // Swaps row i with row i+1 in place. For example, with columns 3 and i 2,
                    // indices 6 to 8 trade with 9 to 11.
                    for (int j = 0; j < columns; j++) {
                        int index1 = i * columns + j;
                        int index2 = index1 + columns;
                        int temp = lines[index1];
                        lines[index1] = lines[index2];
                        lines[index2] = temp;
                    }
                    swapped = true;
                } catch (Exception e) {
                }
                // The scan stops at the first bad line either way. If reflection threw, swapped
                // stays false and the layout is returned unchanged instead of looping.
                break;
            }

            // Reached when a full scan found nothing to swap or the swap failed.
            if (!swapped) {
                return layout;
            }
        }
    }
}
