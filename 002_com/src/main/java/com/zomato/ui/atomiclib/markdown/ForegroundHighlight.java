package com.zomato.ui.atomiclib.markdown;

import android.text.style.ForegroundColorSpan;

/**
 * Matches {…|…} runs, including ones across line breaks, and builds a ForegroundColorSpan in this
 * rule's color for them.
 */
public final class ForegroundHighlight
  extends ColorRegexMarkdownRule
{
  public final int color;
  
  public ForegroundHighlight(int color)
  {
    // The first pattern also lets the text span line breaks
    super("(\\{)(.+?)(\\|)((.|\\n)+?)(\\})", "(\\{)(.+?)(\\|)(.+?)(\\})");
    this.color = color;
  }
  
  @Override
  public final int getColor()
  {
    return this.color;
  }
  
  @Override
  public final Object createSpan(int color)
  {
    return new ForegroundColorSpan(color);
  }
}
