/*
 * Replacement for LitePal (org.litepal), which no registry serves: the members the app calls,
 * written from those callers over Android's SQLite.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * initialize reads the database name from assets/litepal.xml. The database is opened in the app's
 * database folder only when first queried.
 */
public class LitePal {
    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        context = appContext;
        database = null;
        try (InputStream in = appContext.getAssets().open("litepal.xml")) {
            XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                // Only dbname is read here, and the version and mapping list are ignored, so no
                // tables are created or upgraded, unlike LitePal, which builds and upgrades the
                // mapped tables from litepal.xml.
                if (type == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery(value);
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            String name = dbName.endsWith(".db") ? dbName : dbName + ".db";
            database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        }
        return database;
    }

    public static class FluentQuery {
        private final int limit;

        FluentQuery(int limit) {
            this.limit = limit;
        }

        /**
         * Maps the rows of the class's table (its simple name) onto its fields by column name.
         */
        public <T> List<T> find(Class<T> modelClass) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + modelClass.getSimpleName() + " LIMIT ?",
                    new String[]{String.valueOf(limit)})) {
                while (cursor.moveToNext()) {
                    T row = modelClass.getDeclaredConstructor().newInstance();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        Field field = findField(modelClass, cursor.getColumnName(i));
                        if (field != null && !cursor.isNull(i)) {
                            field.setAccessible(true);
                            field.set(row, read(cursor, i, field.getType()));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(modelClass.getName() + " cannot be filled", e);
            }
            return rows;
        }

        private static Field findField(Class<?> type, String column) {
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equalsIgnoreCase(column)) {
                        return field;
                    }
                }
            }
            return null;
        }

        private static Object read(Cursor cursor, int i, Class<?> type) {
            if (type == long.class || type == Long.class) {
                return cursor.getLong(i);
            } else if (type == int.class || type == Integer.class) {
                return cursor.getInt(i);
            } else if (type == double.class || type == Double.class) {
                return cursor.getDouble(i);
            } else if (type == float.class || type == Float.class) {
                return cursor.getFloat(i);
            } else if (type == boolean.class || type == Boolean.class) {
                return cursor.getInt(i) != 0;
            }
            return cursor.getString(i);
        }
    }
}
