package com.pk.pitb.gov.cylero.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.main.font.FontUtils;
import app.ui.util.AppConfig;
import app.resources.Styleable;

/**
 * Text view that applies the font style from the customFont attribute, falling back to
 * AppConfig.defaultFontStyle.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int fontStyle;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleable.customFont);
        fontStyle = typedArray.getInt(0, AppConfig.defaultFontStyle);


        // The custom typeface is skipped in the layout editor; a null typeface keeps the default.
        if (!isInEditMode()) {
            Typeface typeface = FontUtils.getTypeface(fontStyle, context);
            if (typeface != null)
                setTypeface(typeface);
        }
        // The TypedArray is recycled on every path, including edit mode.
        typedArray.recycle();
    }
}
