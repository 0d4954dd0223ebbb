// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// what its views share here: with nothing to show, a view takes no room unless the layout gives
// it some.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

class EmptyAdView extends View {

    EmptyAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
