/*
 * Pairs a tag string with a step that applies a span to a builder range.
 */
package com.zomato.ui.atomiclib.markdown;

import android.text.SpannableStringBuilder;

public abstract interface MarkdownStyle
{
  public abstract String getTag();
  
  public abstract SpannableStringBuilder applySpan(SpannableStringBuilder builder, int start, int end);
}
