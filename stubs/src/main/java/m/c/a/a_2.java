// Replacement for the Colorful theme library (R8 name; not served). b_4 = primary colour, c = accent,
// d = translucent, e = dark, f = the stored "dark:translucent:primary:accent" string (colour indexes);
// b() = defaults, e(context) = init from the stored theme, a(context) = a config whose a() saves it.
package m.c.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvelix.sound.reader.R;

public class a_2 {
    public static final String PREFERENCE_KEY = "COLORFUL_THEME";

    public static d_2 b_4 = d_2.BLUE_GREY;
    public static d_2 c = d_2.BLUE;
    public static boolean d;
    public static boolean e;
    public static String f = themeString();

    public enum d_2 {
        RED(R.color.theme_red),
        PINK(R.color.theme_pink),
        PURPLE(R.color.theme_purple),
        INDIGO(R.color.theme_indigo),
        BLUE(R.color.theme_blue),
        CYAN(R.color.theme_cyan),
        TEAL(R.color.theme_teal),
        GREEN(R.color.theme_green),
        ORANGE(R.color.theme_orange),
        BROWN(R.color.theme_brown),
        GREY(R.color.theme_grey),
        BLUE_GREY(R.color.theme_blue_grey);

        public final int a;

        d_2(int colorRes) {
            this.a = colorRes;
        }
    }

    public static class c_2 {
        public static d_2 a = d_2.BLUE_GREY;
        public static d_2 b = d_2.BLUE;
        public static boolean c;
        public static boolean d;
    }

    public static class b_2 {
        private final Context context;

        b_2(Context context) {
            this.context = context;
        }

        public void a() {
            f = themeString();
            preferences(context).edit().putString(PREFERENCE_KEY, f).apply();
        }
    }

    public static c_2 b() {
        return new c_2();
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public static void e(Context context) {
        String stored = preferences(context).getString(PREFERENCE_KEY, null);
        if (stored == null) {
            b_4 = c_2.a;
            c = c_2.b;
            d = c_2.c;
            e = c_2.d;
        } else {
            String[] parts = stored.split(":");
            e = Boolean.parseBoolean(parts[0]);
            d = Boolean.parseBoolean(parts[1]);
            b_4 = d_2.values()[Integer.parseInt(parts[2])];
            c = d_2.values()[Integer.parseInt(parts[3])];
        }
        f = themeString();
    }

    private static String themeString() {
        return e + ":" + d + ":" + b_4.ordinal() + ":" + c.ordinal();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("colorful", Context.MODE_PRIVATE);
    }
}
