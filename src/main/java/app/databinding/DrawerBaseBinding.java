package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.BiometricViewModel;

/**
 * Base for the drawer layout (activity_main): the drawer, its navigation view and the two included
 * layouts, the main content and the drawer's own content.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {

	/**
	 * Holds the drawer's views and its two include bindings; the field count goes to
	 * ViewDataBinding unchanged.
	 */
	public DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.drawerlayout.widget.DrawerLayout drawerLayout
		, app.databinding.MaincontentlayoutBinding mainContentLayout
		, com.google.android.material.navigation.NavigationView navigationView
		, app.databinding.NavDrawerContentBinding navDrawerContent
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.drawerLayout = drawerLayout;
		this.mainContentLayout = mainContentLayout;
		this.navigationView = navigationView;
		this.navDrawerContent = navDrawerContent;
	}
	public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
	public final app.databinding.MaincontentlayoutBinding mainContentLayout;
	public final com.google.android.material.navigation.NavigationView navigationView;
	public final app.databinding.NavDrawerContentBinding navDrawerContent;

	/**
	 * Declared only; each subclass decides how the model reaches the drawer's content.
	 */
	public abstract void setDrawerModel(BiometricViewModel drawerModel);

}
