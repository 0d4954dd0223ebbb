/*
 * Names drawable ft2 as the frame PipFragment lays over the photos.
 */
package com.braleza.pipeffect.fragments;

import com.braleza.pipeffect.R;

public class Pip2Fragment extends PipFragment {
    @Override
    protected int getFrameDrawable() {
        return R.drawable.ft2;
    }
}
