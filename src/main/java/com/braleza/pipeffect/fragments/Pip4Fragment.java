/*
 * Names drawable ft4 as the frame PipFragment lays over the photos.
 */
package com.braleza.pipeffect.fragments;

import com.braleza.pipeffect.R;

public class Pip4Fragment extends PipFragment {
    @Override
    protected int getFrameDrawable() {
        return R.drawable.ft4;
    }
}
