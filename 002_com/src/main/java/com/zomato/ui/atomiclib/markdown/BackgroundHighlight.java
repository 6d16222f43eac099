package com.zomato.ui.atomiclib.markdown;

import android.text.style.BackgroundColorSpan;

import org.jetbrains.annotations.NotNull;

/**
 * Matches ==…|…== runs, including ones across line breaks (markdown version 3), and builds a
 * BackgroundColorSpan in the color each run names.
 */
public final class BackgroundHighlight
  extends ColorRegexMarkdownRule
{
  public final int color;
  
  public BackgroundHighlight(int color)
  {
    // The first pattern also lets the text span line breaks
    super("(==)(.+?)(\\|)((.|\\n)+?)(==)", "(==)(.+?)(\\|)(.+?)(==)");
    this.color = color;
  }
  
  @Override
  public final int getVersion()
  {
    return this.color;
  }
  
  @Override
  @NotNull
  public final Object createSpan(int color)
  {
    return new BackgroundColorSpan(color);
  }
}
