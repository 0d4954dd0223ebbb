package com.braleza.pipeffect.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braleza.pipeffect.Activities.MainActivity;
import com.braleza.pipeffect.R;

/**
 * One PIP frame: MainActivity.backgroundImage fills the view, the frame art lies over it and
 * MainActivity.foregroundImage shows inside the frame. Effects and blur are always computed from
 * MainActivity's unaltered images, so a new effect replaces the last one and the blur and the
 * effect keep each other. The subclasses only name their frame.
 */
public abstract class PipFragment extends Fragment {
    private ImageView backgroundView, foregroundView;
    private String backgroundEffect = "none", foregroundEffect = "none";
    // 10 matches the blur bar's starting position of 40 (PipSeekBarChangeListener divides by 4).
    private int blurLevel = 10;

    protected abstract int getFrameDrawable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pip_fragment, container, false);
        backgroundView = (ImageView) view.findViewById(R.id.pip_background);
        foregroundView = (ImageView) view.findViewById(R.id.pip_foreground);
        ((ImageView) view.findViewById(R.id.pip_frame)).setImageResource(getFrameDrawable());
        reloadImages();
        return view;
    }

    public void setBlur(int level) {
        blurLevel = level;
        showBackground();
    }

    public void applyBackgroundEffect(String effect) {
        backgroundEffect = effect;
        showBackground();
    }

    public void applyForegroundEffect(String effect) {
        foregroundEffect = effect;
        showForeground();
    }

    /**
     * Re-reads MainActivity's images, keeping the current effects and blur.
     */
    public void reloadImages() {
        showBackground();
        showForeground();
    }

    private void showBackground() {
        backgroundView.setImageBitmap(ImageEffects.blur(ImageEffects.applyEffect(MainActivity.backgroundImage, backgroundEffect), blurLevel));
    }

    private void showForeground() {
        foregroundView.setImageBitmap(ImageEffects.applyEffect(MainActivity.foregroundImage, foregroundEffect));
    }
}
