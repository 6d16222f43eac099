package com.zomato.ui.atomiclib.markdown;

import android.text.style.BackgroundColorSpan;

import org.jetbrains.annotations.NotNull;

/**
 * Matches ==…|…== runs, including ones across line breaks, and builds a BackgroundColorSpan in
 * this rule's color for them.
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
  public final int getColor()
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
