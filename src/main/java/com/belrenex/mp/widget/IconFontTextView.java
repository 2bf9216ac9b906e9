/*
 * TextView subclass whose only code passes context and XML attributes to the superclass.
 */
package com.belrenex.mp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows an icon glyph from the string resources. */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
