/*
 * Takes a SpannableStringBuilder and returns a builder from transform.
 */
package com.zomato.ui.atomiclib.markdown;

import android.text.SpannableStringBuilder;

public abstract interface SpanTransform<T>
{
  public abstract SpannableStringBuilder transform(SpannableStringBuilder builder);
}
