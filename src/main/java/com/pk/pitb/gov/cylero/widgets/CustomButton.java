/*
 * Button that takes its typeface from FontCache, using the style number in the customFont XML
 * attribute.
 */
package com.pk.pitb.gov.cylero.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import app.font.FontCache;
import com.pk.pitb.gov.cylero.benefits.R;

/**
 * Button that applies the font style from the customFont attribute, regular (1) when it is unset.
 */
public class CustomButton extends Button {

    public int defaultFontStyle = 1;

    /**
     * Only this two-argument constructor exists, so the button can be inflated from XML but not
     * created with a context alone.
     */
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        int fontStyle;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.customFont);
        fontStyle = typedArray.getInt(R.styleable.customFont_customFont, defaultFontStyle);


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
