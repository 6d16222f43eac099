/*
 * Puts an italic span over a builder range and reports a tag picked by styleType.
 */
package com.zomato.ui.atomiclib.markdown;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class StyleMarker
  implements MarkdownStyle
{
  public final int styleType;
  
  public StyleMarker(int styleType)
  {
    this.styleType = styleType;
  }
  
  @Override
  public final String getTag()
  {
    // styleType 2 or 3 gives "<i><i>"; any other value, 0 included, gives "_".
    return 2 == this.styleType || 3 == this.styleType ? "<i><i>" : "_";
  }
  
  @Override
  public final SpannableStringBuilder applySpan(SpannableStringBuilder builder, int start, int end)
  {
    // The span is italic whatever styleType holds; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
    // either end outside it, and the same builder comes back.
    builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }
}
