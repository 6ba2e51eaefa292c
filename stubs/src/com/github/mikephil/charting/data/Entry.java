// Stand-in for MPAndroidChart (served by no registry here): one point of a chart, with an optional payload.
package com.github.mikephil.charting.data;

/**
 * No setX, setY or icon, unlike MPAndroidChart's entry.
 */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
