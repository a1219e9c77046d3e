package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * Stand-in for AppCompat's DrawerArrowDrawable: a plain white square icon that
 * keeps how far the drawer is open.
 */
public class DrawerArrowDrawable extends ShapeDrawable {
    /** 0 with the drawer closed, 1 with it open. */
    public float progress;

    public DrawerArrowDrawable(Context context) {
        // Draws a plain square; AppCompat's draws bars that turn into an arrow.
        super(new RectShape());
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        setIntrinsicWidth(size);
        setIntrinsicHeight(size);
        getPaint().setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }
}
