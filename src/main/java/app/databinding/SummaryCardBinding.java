/*
 * Abstract binding for a card layout that keeps only its root ConstraintLayout as a field. The
 * subclass passes in the images and texts and implements the SplashViewModel setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class SummaryCardBinding extends ViewDataBinding {

	public SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView imageView2
		, android.widget.ImageView imageView3
		, android.widget.ImageView ivMainlogo
		, android.widget.TextView textView
		, android.widget.TextView textView2
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public abstract void setSummaryModel(SplashViewModel summaryModel);

}
