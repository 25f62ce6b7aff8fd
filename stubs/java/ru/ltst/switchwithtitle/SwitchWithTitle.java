// Stand-in for the switchwithtitle library, which is not served: a row with a title TextView and a
// Switch. In a layout the title comes from android:text. The toggle listener hears every change
// of the checked state, whether from a tap or from setChecked.
package ru.ltst.switchwithtitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SwitchWithTitle extends LinearLayout {

    /** Hears the new checked state after each change. */
    public interface IToggleListener {
        void toggle(boolean status);
    }

    private final TextView mTitle;
    private final Switch mSwitch;
    private IToggleListener mToggleListener;

    public SwitchWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mSwitch = new Switch(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                mTitle.setText(title);
            }
        }

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mToggleListener != null) {
                    mToggleListener.toggle(isChecked);
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public void setOnToggleListener(IToggleListener listener) {
        mToggleListener = listener;
    }
}
