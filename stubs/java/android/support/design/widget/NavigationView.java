// Stand-in for the Android support library's NavigationView (not served by the registries here):
// a list of the items of the menu named by app:menu; a tap on one hands that MenuItem to the
// listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends ListView {
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        final Menu menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new android.view.MenuInflater(context).inflate(menuRes, menu);
        }
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The listener's return value is ignored here; the real NavigationView marks the
                // item checked when it returns true.
                listener.onNavigationItemSelected(menu.getItem(position));
            }
        });
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
