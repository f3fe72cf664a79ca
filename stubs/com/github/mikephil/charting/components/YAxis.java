// Stands in for MPAndroidChart's YAxis (library not served): a vertical axis, left or right, with its label position.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency dependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    /**
     * No setter changes this here, so the bottom space always stays 10 percent; MPAndroidChart's
     * YAxis offers setSpaceBottom.
     */
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        setYOffset(0f);
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    @Override
    protected float spaceAbove() {
        return spaceTop / 100f;
    }

    @Override
    protected float spaceBelow() {
        return spaceBottom / 100f;
    }
}
