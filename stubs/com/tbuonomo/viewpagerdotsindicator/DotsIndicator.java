/*
 * Stands in for the dots indicator's DotsIndicator (com.tbuonomo:dotsindicator, which the
 * registry does not serve). The project's binding only holds it as a view and calls none of its
 * members, so it is a plain container.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows no dots; the library's view draws one per pager page.
 */
public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
