/*
 * Touch listener for a dialog's window view that passes touches outside the dialog's content to
 * the dialog as outside events. The content bounds are recomputed on every touch from the offset
 * rectangle given at construction plus the content view's position and size.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int left;
  public final int top;

  /**
   * Only the rectangle's left and top are kept; they shift the content bounds computed in onTouch.
   */
  public OutsideTouchListener(Dialog dialog, Rect rect) {
    this.dialog = dialog;
    this.left = rect.left;
    this.top = rect.top;
    ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
    int touchSizeSlop = config.getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // The touched view must contain a view with android.R.id.content; otherwise contentView is
    // null and the next line throws.
    View contentView = view.findViewById(android.R.id.content);
    int l = left + contentView.getLeft();
    int r = l + contentView.getWidth();
    int t = top + contentView.getTop();
    // Example: left 10 and top 20, with content at 0,0 sized 200 by 100, give bounds from 10,20 to
    // 210,120. RectF.contains counts the left and top edges as inside but not the right and
    // bottom.
    int b = t + contentView.getHeight();
    RectF rect = new RectF(l, t, r, b);
    if (!rect.contains(event.getX(), event.getY())) {
      // Touches outside the content are handed to the dialog, a lifted finger as ACTION_OUTSIDE
      MotionEvent outsideEvent = MotionEvent.obtain(event);
      if (event.getAction() == MotionEvent.ACTION_UP) outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);

      view.performClick();
      return dialog.onTouchEvent(outsideEvent);
    }
    
    // Touches inside the content return false, so the view goes on handling them.
    return false;
  }
}
