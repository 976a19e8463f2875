/*
 * Shows the navigation drawer entries as titled rows. Each bind attaches a MenuItemClickListener
 * with the row index; that listener reads this adapter's public list and listener to start the
 * entry's screen.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.data.models.MenuModel;
import com.pk.pitb.gov.cylero.widgets.CustomTextView;

import app.callback.NavigationListener;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Each entry supplies a title and an activity class that MenuItemClickListener passes on.
     */
    public List<MenuModel> menuItems;
    public NavigationListener listener;

    public MenuAdapter(List<MenuModel> menuItems, Context context, NavigationListener listener) {

        this.listener = listener;
        this.menuItems = menuItems;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_list_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        holder.titleText.setText(menuItems.get(i).getTitle());
        // The index is fixed at bind time and used later to read menuItems.
        holder.itemLayout.setOnClickListener(new MenuItemClickListener(this, i));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position counts as its own view type; the layout is the same for all.
        return position;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {


        public CustomTextView titleText;
        public RelativeLayout itemLayout;

        public MenuViewHolder(View v) {
            super(v);

            this.itemLayout = v.findViewById(R.id.list_item);
            this.titleText = v.findViewById(R.id.textmenutitle);

        }

    }
}
