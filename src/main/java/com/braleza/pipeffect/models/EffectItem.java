package com.braleza.pipeffect.models;

/**
 * One row of the PIP editor's effect list: the effect's name and its thumbnail.
 */
public class EffectItem {
    private String name;
    private int drawable;

    public EffectItem(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
