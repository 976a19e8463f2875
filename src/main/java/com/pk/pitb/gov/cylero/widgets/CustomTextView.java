/*
 * Text view that takes its typeface from FontCache, using the style number in the customFont XML
 * attribute.
 */
package com.pk.pitb.gov.cylero.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.font.FontCache;
import app.ui.util.AppConfig;
import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Text view that applies the font style from the customFont attribute, falling back to
 * AppConfig.defaultFontValue.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int fontStyle;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.customFont);
        // Unlike the button and edit text, the fallback is the shared AppConfig.defaultFontValue,
        // so one setting changes every text view that has no attribute.
        fontStyle = typedArray.getInt(R.styleable.customFont_customFont, AppConfig.defaultFontValue);


        // The layout editor preview and a null from FontCache both keep the default typeface.
        if (!isInEditMode()) {
            Typeface typeface = FontCache.getTypeface(fontStyle, context);
            if (typeface != null)
                setTypeface(typeface);
        }
        // Recycling is safe here because the style number was already copied into fontStyle.
        typedArray.recycle();
    }
}
