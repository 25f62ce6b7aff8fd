// Stand-in for the supertooltips library, which is not served: the description of one tooltip
// (text, text colour, background colour), built by chained calls and shown by
// ToolTipRelativeLayout.showToolTipForView.
package com.nhaarman.supertooltips;

public class ToolTip {

    /** How the tooltip appears; the stand-in never animates. */
    public enum AnimationType {
        NONE
    }

    private int mTextResId;
    private String mText;
    private int mTextColor = 0xff000000;
    private int mColor = 0xffffffff;
    private AnimationType mAnimationType = AnimationType.NONE;

    public ToolTip withText(int resId) {
        mTextResId = resId;
        mText = null;
        return this;
    }

    public ToolTip withText(String text) {
        mText = text;
        mTextResId = 0;
        return this;
    }

    public ToolTip withTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public ToolTip withColor(int color) {
        mColor = color;
        return this;
    }

    public ToolTip withAnimationType(AnimationType type) {
        mAnimationType = type;
        return this;
    }

    int getTextResId() {
        return mTextResId;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    int getColor() {
        return mColor;
    }
}
