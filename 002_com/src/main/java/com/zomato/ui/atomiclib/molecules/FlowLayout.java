/*
 * Arranges child views in wrapping lines with layout-wide or per-child spacing, a line limit and
 * gravity. onMeasure walks visible children along the axis set by orientation, starting a line
 * when a child's end passes the available length or its params ask for one, and sizes itself from
 * the longest line and the summed line thickness. onLayout then groups visible children into rows
 * by width, filling the parallel rows, rowHeights and rowOffsets lists, and places each row with
 * horizontal and vertical gravity. Spacing arrows are drawn over children when debugDraw is set.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.atomiclib.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout
  extends ViewGroup
{
  /**
   * UNDEFINED marks a per-child spacing that falls back to the layout's value; HORIZONTAL and
   * VERTICAL pick the main axis in onMeasure.
   */
  public static final int UNDEFINED = -1;
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
  /**
   * Parallel lists rebuilt by each onLayout, one entry per row: the row's views, its tallest child
   * height with margins, and its starting x including paddingStart.
   */
  public final ArrayList rows = new ArrayList();
  public final ArrayList rowHeights = new ArrayList();
  public final ArrayList rowOffsets = new ArrayList();
  /**
   * Used where a child's params leave their spacing UNDEFINED; onLayout reads only these
   * layout-wide values.
   */
  public int horizontalSpacing = 0;
  public int verticalSpacing = 0;
  public int orientation = HORIZONTAL;
  public boolean debugDraw = false;
  /**
   * The horizontal part aligns each row and the vertical part shifts all rows in onLayout.
   */
  public int gravity = Gravity.START | Gravity.TOP;
  /**
   * -1 means no limit; otherwise children past this many lines are neither measured into the size
   * nor laid out.
   */
  public int maxLines = -1;
  
  public FlowLayout(Context context)
  {
    super(context);
    readAttributes(context, null);
  }
  
  public FlowLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    readAttributes(context, attrs);
  }
  
  public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }
  
  public void setHorizontalSpacing(int horizontalSpacing)
  {
    this.horizontalSpacing = horizontalSpacing;
  }
  
  public void setVerticalSpacing(int verticalSpacing)
  {
    this.verticalSpacing = verticalSpacing;
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Space inside the padding, used only as the fit limit along the main axis.
    int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingEnd() - getPaddingStart();
    int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
    int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
    int availableLength = this.orientation == HORIZONTAL ? sizeWidth : sizeHeight;
    int availableMode = this.orientation == HORIZONTAL ? modeWidth : modeHeight;
    // lineThicknessWithSpacing is the current line's thickness plus its cross-axis spacing, which
    // is how far the next line moves out; position is where the next child would start along the
    // line.
    int lineThicknessWithSpacing = 0;
    int lineThickness = 0;
    int position = 0;
    int lineOffset = 0;
    int maxLength = 0;
    int totalThickness = 0;
    // Counts the first line; each wrap adds one before maxLines is checked.
    int lineCount = 1;
    int childCount = getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      if (child.getVisibility() == View.GONE) {}
      else
      {
        LayoutParams lp = (LayoutParams)child.getLayoutParams();
        // ViewGroup.getChildMeasureSpec combines the parent's spec, less padding, with the child's
        // own width and height.
        child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingStart() + getPaddingEnd(), lp.width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
        // A per-child spacing wins only when it is not UNDEFINED.
        int childHorizontalSpacing = lp.horizontalSpacingSpecified() ? lp.horizontalSpacing : this.horizontalSpacing;
        int childVerticalSpacing = lp.verticalSpacingSpecified() ? lp.verticalSpacing : this.verticalSpacing;
        int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        // "Length" runs along a line, "thickness" across it
        int spacingThickness = this.orientation == HORIZONTAL ? childVerticalSpacing : childHorizontalSpacing;
        int childThickness = this.orientation == HORIZONTAL ? childHeight : childWidth;
        int spacingLength = this.orientation == HORIZONTAL ? childHorizontalSpacing : childVerticalSpacing;
        int childLength = this.orientation == HORIZONTAL ? childWidth : childHeight;
        // Available 100, spacing 10, three children 40 long: ends 40 and 90 fit, with position
        // moving to 50 and 100; the third ends at 140, so it wraps and ends at 40. Trailing
        // spacing never counts in the fit test.
        int childEnd = position + childLength;
        int nextPosition = childEnd + spacingLength;
        // Under UNSPECIFIED only newLine breaks lines; newLine on the very first child also
        // counts, adding a line of zero thickness before it.
        if ((lp.newLine) || ((availableMode != View.MeasureSpec.UNSPECIFIED) && (childEnd > availableLength)))
        {
          lineCount++;
          // Stopping here leaves this child and all after it out of the measured size.
          if ((this.maxLines != -1) && (lineCount > this.maxLines)) {
            break;
          }
          // The new line starts past the previous line and its spacing, and the child moves to the
          // line start.
          lineOffset += lineThicknessWithSpacing;
          lineThicknessWithSpacing = childThickness + spacingThickness;
          nextPosition = childLength + spacingLength;
          childEnd = childLength;
          lineThickness = childThickness;
        }
        // Thickness is the largest child on the line; the spaced value sets the next line's
        // offset.
        lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, childThickness + spacingThickness);
        lineThickness = Math.max(lineThickness, childThickness);
        int posX = this.orientation == HORIZONTAL ? getPaddingStart() + (childEnd - childLength) : getPaddingStart() + lineOffset;
        int posY = this.orientation == HORIZONTAL ? getPaddingTop() + lineOffset : getPaddingTop() + (childEnd - childLength);
        lp.setPosition(posX, posY);
        // maxLength is the longest line end and totalThickness the last line's far edge, both
        // without trailing spacing.
        maxLength = Math.max(maxLength, childEnd);
        totalThickness = lineOffset + lineThickness;
        position = nextPosition;
      }
    }
    int lengthWithPadding;
    int thicknessWithPadding;
    if (this.orientation == HORIZONTAL)
    {
      lengthWithPadding = getPaddingStart() + getPaddingEnd() + maxLength;
      thicknessWithPadding = getPaddingTop() + getPaddingBottom() + totalThickness;
    }
    else
    {
      lengthWithPadding = getPaddingTop() + getPaddingBottom() + maxLength;
      thicknessWithPadding = getPaddingStart() + getPaddingEnd() + totalThickness;
    }
    int adjustedHeightMeasureSpec = (this.orientation == HORIZONTAL) && (childCount > 0) ? heightMeasureSpec - this.horizontalSpacing : heightMeasureSpec;
    // resolveSize keeps the wanted size under UNSPECIFIED, caps it at the spec size under AT_MOST
    // and takes the spec size under EXACTLY.
    if (this.orientation == HORIZONTAL) {
      setMeasuredDimension(resolveSize(lengthWithPadding, widthMeasureSpec), resolveSize(thicknessWithPadding, adjustedHeightMeasureSpec));
    } else {
      setMeasuredDimension(resolveSize(thicknessWithPadding, widthMeasureSpec), resolveSize(lengthWithPadding, adjustedHeightMeasureSpec));
    }
  }
  
  public void setMaxLines(int maxLines)
  {
    // -1 lifts the limit; requestLayout redoes measure and layout with the new count.
    this.maxLines = maxLines;
    requestLayout();
  }
  
  public final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    // Cleared first so the lists describe only this pass.
    this.rows.clear();
    this.rowHeights.clear();
    this.rowOffsets.clear();
    // Both exclude the padding on the far side: rows fill the width inside the padding, and the
    // bottom padding stays clear of the content.
    int width = getWidth() - getPaddingStart() - getPaddingEnd();
    int height = getHeight() - getPaddingBottom();
    int contentTop = getPaddingTop();
    int lineHeight = 0;
    int lineWidth = 0;
    int lineSpacing = 0;
    int lineCount = 1;
    List currentRow = new ArrayList();
    // Masking drops the relative flag, so START aligns like LEFT and END like RIGHT whatever the
    // layout direction; alignment is the share of spare row width placed before each row.
    int horizontalGravity = this.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    float alignment = 0.0F;
    switch (horizontalGravity)
    {
    case Gravity.RIGHT: 
      alignment = 1.0F;
      break;
    case Gravity.CENTER_HORIZONTAL: 
      alignment = 0.5F;
      break;
    case Gravity.LEFT: 
      alignment = 0.0F;
    }
    View child;
    for (int index = 0; index < getChildCount(); index++)
    {
      child = getChildAt(index);
      if (child.getVisibility() == View.GONE) {}
      else
      {
        LayoutParams lp = (LayoutParams)child.getLayoutParams();
        int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
        // lineSpacing is horizontalSpacing times the children already in the row.
        if (lineWidth + childWidth + lineSpacing > width)
        {
          // Reached when the child does not fit: width 100, spacing 10, children 40 wide give
          // 40+40+10=90 for the second, which stays, and 80+40+20=140 for the third, which wraps.
          // A first child wider than the row also lands here, flushing an empty zero-height row.
          lineCount++;
          if ((this.maxLines != -1) && (lineCount > this.maxLines)) {
            // Breaking before the flush leaves the last allowed row in currentRow, which the code
            // after the loop adds; later children are not laid out.
            break;
          }
          this.rowHeights.add(Integer.valueOf(lineHeight));
          this.rows.add(currentRow);
          // Spare width, less the spacing between the row's children, is split by alignment. Width
          // 300, lineWidth 200 and centre give an offset of 50 plus paddingStart.
          this.rowOffsets.add(Integer.valueOf(getPaddingStart() + (int)((width - lineWidth - (lineSpacing - this.horizontalSpacing)) * alignment)));
          // contentTop tracks the next row's top with the same height-plus-spacing step used to
          // place rows below.
          contentTop += lineHeight + this.verticalSpacing;
          lineHeight = 0;
          lineWidth = 0;
          currentRow = new ArrayList();
          lineSpacing = 0;
        }
        lineWidth += childWidth;
        lineHeight = Math.max(lineHeight, childHeight);
        currentRow.add(child);
        lineSpacing += this.horizontalSpacing;
      }
    }
    // The last row is always added, empty when there are no visible children.
    this.rowHeights.add(Integer.valueOf(lineHeight));
    this.rows.add(currentRow);
    this.rowOffsets.add(Integer.valueOf(getPaddingStart() + (int)((width - lineWidth - (lineSpacing - this.horizontalSpacing)) * alignment)));
    int contentHeight = contentTop + lineHeight;
    // contentHeight includes paddingTop and height excludes paddingBottom, so height 200 and
    // contentHeight 120 give 40 for CENTER_VERTICAL and 80 for BOTTOM; taller content makes the
    // offset negative.
    int verticalOffset = 0;
    switch (this.gravity & Gravity.VERTICAL_GRAVITY_MASK)
    {
    case Gravity.CENTER_VERTICAL: 
      verticalOffset = (height - contentHeight) / 2;
      break;
    case Gravity.BOTTOM: 
      verticalOffset = height - contentHeight;
    }
    int rowCount = this.rows.size();
    // Rows stack from paddingTop, each rowHeight plus verticalSpacing below the last, and
    // verticalOffset shifts them all.
    int rowTop = getPaddingTop();
    for (int row = 0; row < rowCount; row++)
    {
      int rowHeight = ((Integer)this.rowHeights.get(row)).intValue();
      List rowViews = (List)this.rows.get(row);
      int childLeft = ((Integer)this.rowOffsets.get(row)).intValue();
      int rowSize = rowViews.size();
      for (int index = 0; index < rowSize; index++)
      {
        View rowChild = (View)rowViews.get(index);
        if (rowChild.getVisibility() == View.GONE) {}
        else
        {
          LayoutParams lp = (LayoutParams)rowChild.getLayoutParams();
          // MATCH_PARENT height children are re-measured to fill the row exactly less vertical
          // margins. Width is exact for MATCH_PARENT (lineWidth, here the last row's summed child
          // width) or a fixed size, and at most lineWidth for WRAP_CONTENT.
          if (lp.height == LayoutParams.MATCH_PARENT)
          {
            int widthMode = View.MeasureSpec.AT_MOST;
            int widthSize = lp.width;
            if (widthSize == LayoutParams.MATCH_PARENT)
            {
              widthMode = View.MeasureSpec.EXACTLY;
              widthSize = lineWidth;
            }
            else if (widthSize >= 0)
            {
              widthMode = View.MeasureSpec.EXACTLY;
            }
            else
            {
              widthSize = lineWidth;
            }
            rowChild.measure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(rowHeight - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY));
          }
          int childWidth = rowChild.getMeasuredWidth();
          int childHeight = rowChild.getMeasuredHeight();
          int gravityOffset = 0;
          // isVertical is false for the default -1, keeping the child at the row top. Only an
          // exact match of these four values shifts it: rowHeight 60 and a 20-tall child without
          // margins give 20 for centre and 40 for bottom.
          if (Gravity.isVertical(lp.gravity))
          {
            switch (lp.gravity)
            {
            case Gravity.CENTER_VERTICAL: 
            case Gravity.CENTER: 
              gravityOffset = (rowHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
              break;
            case Gravity.BOTTOM: 
              gravityOffset = rowHeight - childHeight - lp.topMargin - lp.bottomMargin;
              break;
            case Gravity.TOP: 
              gravityOffset = 0;
            }
          }
          // The next child starts after this one's right margin plus the layout's
          // horizontalSpacing.
          rowChild.layout(childLeft + lp.leftMargin, rowTop + lp.topMargin + gravityOffset + verticalOffset, childLeft + childWidth + lp.leftMargin, rowTop + childHeight + lp.topMargin + gravityOffset + verticalOffset);
          childLeft = childLeft + childWidth + lp.leftMargin + lp.rightMargin + this.horizontalSpacing;
        }
      }
      rowTop = rowTop + rowHeight + this.verticalSpacing;
    }
  }
  
  @Override
  public final boolean drawChild(Canvas canvas, View child, long drawingTime)
  {
    // super.drawChild runs first so the debug lines land on top. Any Exception or Error is printed
    // and the method returns false instead of propagating it.
    try
    {
      boolean drawn = super.drawChild(canvas, child, drawingTime);
      drawDebugLines(canvas, child);
      return drawn;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    catch (Error error)
    {
      error.printStackTrace();
    }
    return false;
  }
  
  public final boolean checkLayoutParams(ViewGroup.LayoutParams params)
  {
    // False for other params makes ViewGroup convert them through
    // generateLayoutParams(ViewGroup.LayoutParams) when a child is added, so the casts in measure
    // and layout hold.
    return params instanceof LayoutParams;
  }
  
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs)
  {
    // Reads margins plus the per-child spacing and newLine attributes from XML.
    return new LayoutParams(getContext(), attrs);
  }
  
  public int getGravity()
  {
    return this.gravity;
  }
  
  public void setGravity(int gravity)
  {
    // Equal values skip the relayout; otherwise START is added when no horizontal bits are set and
    // TOP when no vertical bits are set.
    if (this.gravity != gravity)
    {
      if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
        gravity |= Gravity.START;
      }
      if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
        gravity |= Gravity.TOP;
      }
      this.gravity = gravity;
      requestLayout();
    }
  }
  
  public final ViewGroup.LayoutParams generateDefaultLayoutParams()
  {
    // Spacing stays UNDEFINED so the layout's values apply.
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }
  
  public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params)
  {
    // Only width and height carry over; spacing stays UNDEFINED, newLine false and gravity -1.
    return new LayoutParams(params);
  }
  
  public final void readAttributes(Context context, AttributeSet attrs)
  {
    // recycle in finally frees the TypedArray even if a read throws. Defaults: no spacing,
    // horizontal, no debug drawing, maxLines -1 for no limit.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
    try
    {
      this.horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_fl_horizontalSpacing, 0);
      this.verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_fl_verticalSpacing, 0);
      this.orientation = typedArray.getInteger(R.styleable.FlowLayout_fl_orientation, HORIZONTAL);
      this.debugDraw = typedArray.getBoolean(R.styleable.FlowLayout_fl_debugDraw, false);
      this.maxLines = typedArray.getInteger(R.styleable.FlowLayout_fl_maxLines, -1);
    }
    finally
    {
      typedArray.recycle();
    }
  }
  
  public final void drawDebugLines(Canvas canvas, View view)
  {
    // Called per child from drawChild, so the three paints are rebuilt on every draw while
    // debugDraw is on.
    if (!this.debugDraw) {
      return;
    }
    Paint customSpacingPaint = new Paint();
    customSpacingPaint.setAntiAlias(true);
    customSpacingPaint.setColor(Color.YELLOW);
    customSpacingPaint.setStrokeWidth(2.0F);
    Paint defaultSpacingPaint = new Paint();
    defaultSpacingPaint.setAntiAlias(true);
    defaultSpacingPaint.setColor(Color.GREEN);
    defaultSpacingPaint.setStrokeWidth(2.0F);
    Paint newLinePaint = new Paint();
    newLinePaint.setAntiAlias(true);
    newLinePaint.setColor(Color.RED);
    newLinePaint.setStrokeWidth(2.0F);
    LayoutParams lp = (LayoutParams)view.getLayoutParams();
    float x;
    float y;
    // Arrow from the child's right edge across the horizontal spacing, yellow for a per-child
    // value and green for the layout's, with heads of two 4px strokes. A per-child 0 counts as
    // unset here and shows the layout value.
    if (lp.horizontalSpacing > 0)
    {
      x = view.getRight();
      y = view.getTop() + view.getHeight() / 2.0F;
      canvas.drawLine(x, y, x + lp.horizontalSpacing, y, customSpacingPaint);
      canvas.drawLine(x + lp.horizontalSpacing - 4.0F, y - 4.0F, x + lp.horizontalSpacing, y, customSpacingPaint);
      canvas.drawLine(x + lp.horizontalSpacing - 4.0F, y + 4.0F, x + lp.horizontalSpacing, y, customSpacingPaint);
    }
    else if (this.horizontalSpacing > 0)
    {
      x = view.getRight();
      y = view.getTop() + view.getHeight() / 2.0F;
      canvas.drawLine(x, y, x + this.horizontalSpacing, y, defaultSpacingPaint);
      canvas.drawLine(x + this.horizontalSpacing - 4.0F, y - 4.0F, x + this.horizontalSpacing, y, defaultSpacingPaint);
      canvas.drawLine(x + this.horizontalSpacing - 4.0F, y + 4.0F, x + this.horizontalSpacing, y, defaultSpacingPaint);
    }
    float startY;
    float endY;
    // Same for vertical spacing, pointing down from the child's bottom at its horizontal centre,
    // which y holds.
    if (lp.verticalSpacing > 0)
    {
      x = view.getLeft();
      y = view.getWidth() / 2.0F + x;
      startY = view.getBottom();
      endY = startY + lp.verticalSpacing;
      canvas.drawLine(y, startY, y, endY, customSpacingPaint);
      canvas.drawLine(y - 4.0F, endY - 4.0F, y, endY, customSpacingPaint);
      canvas.drawLine(y + 4.0F, endY - 4.0F, y, endY, customSpacingPaint);
    }
    else if (this.verticalSpacing > 0)
    {
      x = view.getLeft();
      y = view.getWidth() / 2.0F + x;
      startY = view.getBottom();
      endY = startY + this.verticalSpacing;
      canvas.drawLine(y, startY, y, endY, defaultSpacingPaint);
      canvas.drawLine(y - 4.0F, endY - 4.0F, y, endY, defaultSpacingPaint);
      canvas.drawLine(y + 4.0F, endY - 4.0F, y, endY, defaultSpacingPaint);
    }
    // A red tick marks a forced new line: across the start edge for horizontal flow, across the
    // top for vertical.
    if (lp.newLine)
    {
      if (this.orientation == HORIZONTAL)
      {
        x = view.getLeft();
        y = view.getTop() + view.getHeight() / 2.0F;
        canvas.drawLine(x, y - 6.0F, x, y + 6.0F, newLinePaint);
      }
      else
      {
        x = view.getLeft() + view.getWidth() / 2.0F;
        y = view.getTop();
        canvas.drawLine(x - 6.0F, y, x + 6.0F, y, newLinePaint);
      }
    }
  }
  
  public static class LayoutParams
    extends ViewGroup.MarginLayoutParams
  {
    /**
     * A spacing attribute resolving to exactly -1 reads the same as none.
     */
    public int horizontalSpacing = UNDEFINED;
    public int verticalSpacing = UNDEFINED;
    /**
     * -1 makes Gravity.isVertical false in onLayout, so the child sits at the row top.
     */
    public int gravity = -1;
    /**
     * Forces this child onto a new line in onMeasure.
     */
    public boolean newLine = false;
    
    public LayoutParams(Context context, AttributeSet attrs)
    {
      super(context, attrs);
      // Margins come from the super constructor; only spacing and newLine are read here, and
      // gravity keeps -1.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
      try
      {
        this.horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, UNDEFINED);
        this.verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, UNDEFINED);
        this.newLine = typedArray.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
      }
      finally
      {
        typedArray.recycle();
      }
    }
    
    public LayoutParams(int width, int height)
    {
      super(width, height);
    }
    
    public LayoutParams(ViewGroup.LayoutParams params)
    {
      super(params);
    }
    
    public boolean horizontalSpacingSpecified()
    {
      return this.horizontalSpacing != UNDEFINED;
    }
    
    public boolean verticalSpacingSpecified()
    {
      return this.verticalSpacing != UNDEFINED;
    }
    
    public void setPosition(int x, int y) {}
  }
}
