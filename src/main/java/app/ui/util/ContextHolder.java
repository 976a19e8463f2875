/*
 * Holds the context passed at construction in a final field, after running the base constructor.
 */
package app.ui.util;

import android.content.Context;

import app.base.ContextHolderBase;

public class ContextHolder extends ContextHolderBase {
    public final Context appContext;

    public ContextHolder(Context context) {
        super();
        this.appContext = context;
    }
}
