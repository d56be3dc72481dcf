/*
 * Abstract ViewGroup that measures its children as rows running left to right. A row wraps when
 * the next child's left margin plus width would pass the right padding edge, unless singleLine is
 * set. The space the rows need is then fitted to each measure spec mode. Only measuring happens
 * here, and positioning children is not part of this class.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class FlowLayout extends ViewGroup {

    public int itemSpacing = 0;
    public int lineSpacing = 0;
    public boolean singleLine = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For an UNSPECIFIED width the available width is unbounded, so no child ever wraps.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            width = Integer.MAX_VALUE;
        }

        int maxWidth = width;
        int offsetX = getPaddingLeft(), offsetY = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int measuredWidth = 0;
        // Starts at the top padding, so a wrap before anything is measured puts the row at
        // paddingTop plus lineSpacing.
        int measuredHeight = getPaddingTop();
        for (int i = 0; i < getChildCount(); ++i) {
            int leftMargin = 0, rightMargin = 0;
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Children are measured against the parent's full specs, so margins are not taken off
            // the space each child is offered.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            LayoutParams layoutParams = child.getLayoutParams();
            // Only left and right margins are read. Top and bottom margins play no part in row
            // height.
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                leftMargin = marginLayoutParams.leftMargin;
                rightMargin = marginLayoutParams.rightMargin;
            }

            // Wrap to a new line below the previous child's bottom
            if (offsetX + leftMargin + child.getMeasuredWidth() > maxRight && !singleLine) {
                offsetX = getPaddingLeft();
                // A new row begins below the lowest bottom seen so far, so the tallest child sets
                // each row's height.
                offsetY = measuredHeight + lineSpacing;
            }

            int left = offsetX + leftMargin;
            int right = left + child.getMeasuredWidth();
            int bottom = offsetY + child.getMeasuredHeight();

            // Tracks the furthest child right edge, margins aside.
            if (right > measuredWidth) {
                measuredWidth = right;
            }

            measuredHeight = Math.max(measuredHeight, bottom);
            // Advances past both margins and itemSpacing. Spacing left after the last item of a
            // row never widens the result, because width comes from right edges.
            offsetX += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;

            // Adds the right margin of the last child only when that child is not GONE, because
            // GONE children skip the loop body.
            if (i == getChildCount() - 1) {
                measuredWidth += rightMargin;
            }
        }

        // measuredWidth 에는 padding right 가 더해지지 않았으므로 우측 padding 값 추가하여 설정
        measuredWidth += getPaddingRight();
        // measuredHeight 에는 padding bottom 이 더해지지 않았으므로 하단 padding 값 추가하여 설정
        measuredHeight += getPaddingBottom();

        // EXACTLY keeps the spec size. AT_MOST clamps, so content 250 wide under an AT_MOST 200
        // spec measures 200.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                width = measuredWidth;
                break;

            case MeasureSpec.EXACTLY:
                break;

            case MeasureSpec.AT_MOST:
                width = Math.min(measuredWidth, width);
                break;
        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = measuredHeight;
                break;

            case MeasureSpec.EXACTLY:
                break;

            case MeasureSpec.AT_MOST:
                height = Math.min(measuredHeight, height);
                break;
        }

        setMeasuredDimension(width, height);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return 0;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
    }

    /**
     * When true, every child stays on one row, and the row may run past the right padding edge.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
