/*
 * Starts the screen for a tapped drawer entry by passing its title and activity class to the
 * adapter's NavigationListener.
 */
package ui.adapters;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(final MenuAdapter adapter, final int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {

        // Unlike the benefit listeners, no exception is caught, so a bad index or a null listener
        // throws out of the click.
        adapter.listener.startActivity(adapter.menuItems.get(position).getTitle(), adapter.menuItems.get(position).getActivityClass());
    }


}
