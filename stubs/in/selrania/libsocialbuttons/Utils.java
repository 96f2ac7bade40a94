// Stand-in for libsocialbuttons' Utils (in.selrania.libsocialbuttons, missing from the tree): colour helpers.
package in.selrania.libsocialbuttons;

import android.graphics.Color;

public class Utils {

    /** Mixes two ARGB colours channel by channel: ratio 1 gives color1, 0 gives color2. */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb(
                Math.round(Color.alpha(color1) * ratio + Color.alpha(color2) * inverse),
                Math.round(Color.red(color1) * ratio + Color.red(color2) * inverse),
                Math.round(Color.green(color1) * ratio + Color.green(color2) * inverse),
                Math.round(Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }
}
