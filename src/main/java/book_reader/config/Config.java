package book_reader.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reader settings kept in SharedPreferences: page mode, page background (0-3) and font size (px).
 */
public class Config {
    private static Config config;
    private final SharedPreferences sp;

    private Config(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("book_reader_config", Context.MODE_PRIVATE);
    }

    /** Creates the instance that getInstance returns; called again for every chapter. */
    public static synchronized Config createConfig(Context context) {
        config = new Config(context);
        return config;
    }

    public static Config getInstance() {
        return config;
    }

    /** 0: the page follows the finger while dragging; other values: pages change without motion. */
    public int getPageMode() {
        return sp.getInt("pageMode", 0);
    }

    public int getBookBgType() {
        return sp.getInt("bookBg", 0);
    }

    public void setBookBg(int type) {
        sp.edit().putInt("bookBg", type).apply();
    }

    /** The saved font size in pixels, 0 when none was saved. */
    public float getFontSize() {
        return sp.getFloat("fontSize", 0);
    }

    public void setFontSize(float size) {
        sp.edit().putFloat("fontSize", size).apply();
    }
}
