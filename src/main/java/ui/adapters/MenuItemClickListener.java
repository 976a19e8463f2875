package ui.adapters;

import android.view.View;

/**
 * Forwards the tapped menu entry's title and target class to the navigation listener.
 */
public final class MenuItemClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(final MenuAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {

        final MenuAdapter a = this.adapter;
        final int pos = this.position;

        // No guard is present, so a position that is stale after the list changes throws
        // IndexOutOfBoundsException here.
        a.listener.startActivity(a.menuItems.get(pos).getTitle(), a.menuItems.get(pos).getaClass());
    }


}
