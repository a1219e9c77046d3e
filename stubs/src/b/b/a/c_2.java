package b.b.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.c.a.f;

/**
 * Stand-in for AppCompat's ActionBarDrawerToggle (compiled name): the toolbar's navigation icon
 * opens and closes the drawer and follows its slide.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    /** Puts the icon on the toolbar. */
    public interface Delegate {
        /** Whether the navigation icon can show. */
        boolean a();

        /** Sets the navigation icon and its content description. */
        void a(Drawable icon, int contentDescRes);
    }

    public final Delegate a;
    public final DrawerLayout b;
    public final f c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.a = new Delegate() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void a(Drawable icon, int contentDescRes) {
                toolbar.setNavigationIcon(icon);
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        };
        this.b = drawerLayout;
        this.c = new f(toolbar.getContext());
        this.f = openDrawerContentDescRes;
        this.g = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(view -> {
            if (b.f(8388611)) {
                b.a(8388611);
            } else {
                b.openDrawer(8388611);
            }
        });
    }

    /** Moves the icon: 0 closed, 1 open. */
    public void a(float position) {
        c.a(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        a(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(1f);
        if (e) {
            a.a(c, g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a(0f);
        if (e) {
            a.a(c, f);
        }
    }
}
