/*
 * A floating action button that styles itself from a layout attribute. The constructor reads an
 * integer index and maps it through a string array of button names to a per-button array resource.
 * From that array it takes a color (item 0), used for background, tint and a blended ripple, and a
 * drawable (item 1), used as the icon.
 */
package in.selrania.libsocialbuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SocialFab extends FloatingActionButton {

	public SocialFab(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);

		//Setting background color of FAB
		TypedArray attrArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.Social, 0, 0);
		try {
			int FAB_TYPE = attrArray.getInteger(R.styleable.Social_social, 0);
			// An index past the end of the names array throws here, and the finally block still
			// recycles attrArray.
			String FAB_ID = getResources().getStringArray(R.array.available_buttons)[FAB_TYPE];
			TypedArray FAB_PROPERTIES = context.getResources()
					.obtainTypedArray(getResources()
							.getIdentifier(FAB_ID, "array", context.getPackageName()));
			int color = FAB_PROPERTIES.getColor(0, 0);
			Drawable image = FAB_PROPERTIES.getDrawable(1);
			FAB_PROPERTIES.recycle();

			int defaultRipple = ContextCompat.getColor(context, R.color.ripple);
			// The ripple mixes the button color with the shared ripple color at weight 0.80, as
			// Utils.blendColors defines it.
			int rippleColor = Utils.blendColors(color, defaultRipple, 0.80f);

			setBackgroundColor(color);
			setBackgroundTintList(ColorStateList.valueOf(color));
			setRippleColor(rippleColor);
			setImageDrawable(image);
		}

		finally {
			attrArray.recycle();
		}

	}

}
