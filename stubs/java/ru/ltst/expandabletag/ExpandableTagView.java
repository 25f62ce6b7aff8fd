// Stand-in for the expandabletag library, which is not served: a tag with an icon and a text. The
// three-argument constructor takes the text's starting visibility (View.VISIBLE, INVISIBLE or
// GONE); a tag whose text starts hidden shows it on a tap and hides it again on the next tap.
package ru.ltst.expandabletag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTagView extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mText;

    public ExpandableTagView(Context context, AttributeSet attrs) {
        this(context, attrs, View.VISIBLE);
    }

    public ExpandableTagView(Context context, AttributeSet attrs, final int textVisibility) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        mText.setPadding(gap, 0, gap, 0);
        mText.setVisibility(textVisibility);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (textVisibility != View.VISIBLE) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mText.setVisibility(mText.getVisibility() == View.VISIBLE ? textVisibility : View.VISIBLE);
                }
            });
        }
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    /** The size is in pixels. */
    public void setTextSize(float sizePixels) {
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixels);
    }
}
