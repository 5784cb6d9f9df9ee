// Stand-in for the Android support library's DrawerLayout (not served by the registries here).
// The child laid out with layout_gravity="start" is the drawer: hidden until a touch at the start
// edge or the drawer toggle opens it, hidden again by closeDrawers().
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private static final int EDGE_DP = 20;
    private final List<DrawerListener> listeners = new ArrayList<>();
    private View drawer;

    /** Told whenever the drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerStateChanged(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only exactly START counts; the real DrawerLayout also takes LEFT, RIGHT and END
            // drawers.
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                drawer = child;
                drawer.setVisibility(GONE);
            }
        }
    }

    /** A null listener is ignored. */
    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public boolean isDrawerOpen() {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        setDrawerVisibility(VISIBLE);
    }

    public void closeDrawers() {
        setDrawerVisibility(GONE);
    }

    private void setDrawerVisibility(int visibility) {
        // Asking for the state the drawer already has tells no listener.
        if (drawer == null || drawer.getVisibility() == visibility) {
            return;
        }
        drawer.setVisibility(visibility);
        drawer.bringToFront();
        for (DrawerListener listener : listeners) {
            listener.onDrawerStateChanged(drawer);
        }
    }

    /** A touch that starts at the start edge opens the closed drawer. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && drawer != null && !isDrawerOpen()) {
            if (event.getX() <= EDGE_DP * getResources().getDisplayMetrics().density) {
                openDrawer();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
