// Stand-in for the supertooltips library, which is not served: the view of one shown tooltip, a
// TextView with the tooltip's text and colours on a rounded background. It sits at the top left of
// its ToolTipRelativeLayout and moves itself (by translation) beside its anchor after every layout.
package com.nhaarman.supertooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ToolTipView extends TextView {

    private final View mAnchor;

    private final ViewTreeObserver.OnPreDrawListener mPlacer = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            place();
            return true;
        }
    };

    ToolTipView(Context context, ToolTip toolTip, View anchor) {
        super(context);
        mAnchor = anchor;
        if (toolTip.getText() != null) {
            setText(toolTip.getText());
        } else if (toolTip.getTextResId() != 0) {
            setText(toolTip.getTextResId());
        }
        setTextColor(toolTip.getTextColor());
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.getColor());
        background.setCornerRadius(6 * density);
        setBackground(background);
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPlacer);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPlacer);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /** Centres this view below the anchor (above it if it does not fit below), inside the parent. */
    private void place() {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        int width = getWidth();
        int height = getHeight();
        int x;
        int y;
        if (mAnchor == null) {
            x = (parent.getWidth() - width) / 2;
            y = 0;
        } else {
            int[] parentLocation = new int[2];
            int[] anchorLocation = new int[2];
            parent.getLocationInWindow(parentLocation);
            mAnchor.getLocationInWindow(anchorLocation);
            int anchorX = anchorLocation[0] - parentLocation[0];
            int anchorY = anchorLocation[1] - parentLocation[1];
            x = anchorX + (mAnchor.getWidth() - width) / 2;
            y = anchorY + mAnchor.getHeight();
            if (y + height > parent.getHeight() && anchorY - height >= 0) {
                y = anchorY - height;
            }
        }
        x = Math.max(0, Math.min(x, parent.getWidth() - width));
        y = Math.max(0, y);
        float translationX = x - getLeft();
        float translationY = y - getTop();
        if (getTranslationX() != translationX) {
            setTranslationX(translationX);
        }
        if (getTranslationY() != translationY) {
            setTranslationY(translationY);
        }
    }
}
