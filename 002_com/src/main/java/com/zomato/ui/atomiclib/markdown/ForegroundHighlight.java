package com.zomato.ui.atomiclib.markdown;

import android.text.style.ForegroundColorSpan;

/**
 * Matches {…|…} runs, including ones across line breaks (markdown version 3), and builds a
 * ForegroundColorSpan in the color each run names.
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
  public final int getVersion()
  {
    return this.color;
  }
  
  @Override
  public final Object createSpan(int color)
  {
    return new ForegroundColorSpan(color);
  }
}
