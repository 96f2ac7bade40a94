// Stand-in for libsocialbuttons' BtnSocial (in.selrania.libsocialbuttons, missing from the tree): a Button in the
// colour, with the icon and the text of the network named by its `social` attribute (looked up as SocialFab does).
package in.selrania.libsocialbuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class BtnSocial extends AppCompatButton {

    public BtnSocial(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attrArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.Social, 0, 0);
        try {
            String name = getResources().getStringArray(R.array.available_buttons)[attrArray.getInteger(R.styleable.Social_social, 0)];
            TypedArray properties = getResources().obtainTypedArray(
                    getResources().getIdentifier(name, "array", context.getPackageName()));
            int color = properties.getColor(0, 0);
            setCompoundDrawablesRelativeWithIntrinsicBounds(properties.getDrawable(1), null, null, null);
            if (getText().length() == 0) setText(properties.getString(2));
            properties.recycle();

            int pressed = Utils.blendColors(color, ContextCompat.getColor(context, R.color.ripple), 0.80f);
            setBackgroundTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, color}));
            setTextColor(Color.WHITE);
            setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        } finally {
            attrArray.recycle();
        }
    }
}
