/*
 * Names drawable ft20 as the frame PipFragment lays over the photos.
 */
package com.braleza.pipeffect.fragments;

import com.braleza.pipeffect.R;

public class Pip20Fragment extends PipFragment {
    @Override
    protected int getFrameDrawable() {
        return R.drawable.ft20;
    }
}
