package com.syterix.playmamalite1.screens.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.syterix.playmamalite1.R;

/**
 * List of expandable rows: a click on a row opens or closes the row's expandableLayout (the item
 * toggles itself on a click). Header and footer have none and only click as usual.
 */
public class MyExpandableLayoutListView extends ListView {
    public MyExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        View item = view.findViewById(R.id.expandableLayout);
        if (item != null) {
            item.performClick();
        }
        return super.performItemClick(view, position, id);
    }
}
