// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.Entry (obfuscated e.e.a.a.e.m):
// one x, y value with optional attached data and icon.
package e.e.a.a.e;

import android.graphics.drawable.Drawable;

public class m {

    protected float x;
    protected float y;
    protected Object data;
    protected Drawable icon;

    public m(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public m(float x, float y, Object data) {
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

    public Drawable getIcon() {
        return icon;
    }
}
