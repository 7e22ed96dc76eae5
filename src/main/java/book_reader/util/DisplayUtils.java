package book_reader.util;

import android.content.Context;

public class DisplayUtils {
    /** Set at start; a VIP reader gets no page ad callbacks from PageFactory. */
    public static boolean isVIP;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
