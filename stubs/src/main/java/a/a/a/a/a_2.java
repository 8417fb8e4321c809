// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// c0 = ResourcesCompat.getFont, P = Room.databaseBuilder, a0 = CursorUtil.getColumnIndexOrThrow.
package a.a.a.a;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

public final class a_2 {
    public static Typeface c0(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> P(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }

    public static int a0(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
