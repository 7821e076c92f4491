// Replacement for RangeSeekBar 3.x's SeekBar (one thumb), written for this project.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    float percent;

    SeekBar(RangeSeekBar owner, float percent) {
        this.owner = owner;
        this.percent = percent;
    }

    public float getProgress() {
        return owner.getMinProgress() + (owner.getMaxProgress() - owner.getMinProgress()) * percent;
    }
}
