// Stand-in for the andexert expandablelayout library, which is not served: a RelativeLayout whose
// last child (from the layout, when it has two or more) is its content, the others its header.
// The content starts hidden; show() makes it visible and hide() hides it again. A tap on the item
// calls show() or hide() in turn, so no list or other caller needs to open it.
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ExpandableLayoutItem extends RelativeLayout {

    private View mContent;
    private boolean mOpened;

    public ExpandableLayoutItem(Context context) {
        super(context);
        init();
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpened) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            mContent = getChildAt(getChildCount() - 1);
            mContent.setVisibility(mOpened ? VISIBLE : GONE);
        }
    }

    public void show() {
        mOpened = true;
        if (mContent != null) {
            mContent.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        mOpened = false;
        if (mContent != null) {
            mContent.setVisibility(GONE);
        }
    }
}
