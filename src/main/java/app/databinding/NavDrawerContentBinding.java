package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.BiometricViewModel;

/**
 * Base for the drawer's content: language radios, the biometric row with its toggle and the menu
 * list.
 */
public abstract class NavDrawerContentBinding extends ViewDataBinding {

	/**
	 * The parameters are in field order, not slot order; the subclass passes slots 1, 4, 2, 5 and
	 * 3 to them.
	 */
	public NavDrawerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RelativeLayout biometricRow
		, ImageView biometricToggle
		, RadioButton englishRadio
		, RecyclerView menuList
		, RadioButton urduRadio
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.biometricRow = biometricRow;
		this.biometricToggle = biometricToggle;
		this.englishRadio = englishRadio;
		this.menuList = menuList;
		this.urduRadio = urduRadio;
	}
	public final RelativeLayout biometricRow;
	public final ImageView biometricToggle;
	public final RadioButton englishRadio;
	public final RecyclerView menuList;
	public final RadioButton urduRadio;
	/**
	 * Set by setDrawerModel and read during executeBindings.
	 */
	public BiometricViewModel drawerModel;

	/**
	 * The shown subclass stores the model and marks it dirty so the row's click listener is reset.
	 */
	public abstract void setDrawerModel(BiometricViewModel drawerModel);

}
