/*
 * Keeps klass list items in the "klasses" table reached through NoticesSQLiteOpenHelper and
 * rebuilds them as KlassPB.Klass.ListItem messages. insertKlass writes one row per item; booleans
 * are stored as 1 or 0 and read back through getBoolean. Each method opens the database, does its
 * work and closes it before returning, so calls can come in any order.
 */
package com.rendabex.rc.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rendabex.rc.db.NoticesSQLiteOpenHelper;
import com.rendabex.rc.pb.KlassPB;

import java.util.ArrayList;
import java.util.List;

public class KlassesDatabaseDao {
    private Context context;
    private NoticesSQLiteOpenHelper helper;
    // 需要返回的列
    private String[] columns = {"_id", "klass_code", "klass_name", "intro", "is_owner", "detail",
            "notice_count", "allow_join"};

    public KlassesDatabaseDao(Context context) {
        this.context = context;
        helper = new NoticesSQLiteOpenHelper(context);
    }

    /**
     * Returns true if the klasses table holds at least one row and false when it is empty; only
     * _id is read.
     */
    public boolean hasRecord() {

        boolean hasRow = false;
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor cursor = db.query("klasses",
                new String[]{"_id"},
                null, null, null,
                null, null);
        if (cursor.moveToNext()) {
            hasRow = true;
        }
        cursor.close();

        db.close();

        return hasRow;

    }

    /**
     * Maps every klasses row to a list item. No orderBy is given, so the list follows SQLite's row
     * order, and an empty table gives an empty list.
     */
    public List<KlassPB.Klass.ListItem> queryKlasses() {
        // 声明 返回的list
        ArrayList<KlassPB.Klass.ListItem> listItems = new ArrayList<>();
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor query = db.query("klasses", columns, null, null, null, null, null);



        while (query.moveToNext()) {
            // 通过 游标 查询数据信息
            String klass_code = query.getString(query.getColumnIndex("klass_code"));
            String klass_name = query.getString(query.getColumnIndex("klass_name"));
            String intro = query.getString(query.getColumnIndex("intro"));
            String detail = query.getString(query.getColumnIndex("detail"));
            // notice_count is stored and read as text, matching the builder's string setter.
            String notice_count = query.getString(query.getColumnIndex("notice_count"));
            int is_owner = query.getInt(query.getColumnIndex("is_owner"));
            int allow_join = query.getInt(query.getColumnIndex("allow_join"));

            KlassPB.Klass.ListItem.Builder klassesListItemBuilder = KlassPB.Klass.ListItem.newBuilder();
            klassesListItemBuilder.setKlassCode(klass_code);
            klassesListItemBuilder.setName(klass_name);
            klassesListItemBuilder.setIntro(intro);
            klassesListItemBuilder.setIsOwner(getBoolean(is_owner));
            klassesListItemBuilder.setDetail(detail);
            klassesListItemBuilder.setNoticeCount(notice_count);
            klassesListItemBuilder.setAllowJoin(getBoolean(allow_join));

            KlassPB.Klass.ListItem listItem = klassesListItemBuilder.build();

            listItems.add(listItem);
        }
        query.close();
        db.close();
        return listItems;
    }

    /**
     * Adds one row per call without checking for an existing klass_code; the same code can be
     * removed later with deleteKlass.
     */
    public void insertKlass(KlassPB.Klass.ListItem listItem) {

        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("klass_code", listItem.getKlassCode());
        values.put("klass_name", listItem.getName());
        values.put("intro", listItem.getIntro());
        values.put("detail", listItem.getDetail());
        values.put("notice_count", listItem.getNoticeCount());
        // Boolean values are bound as 1 or 0, which getBoolean turns back into true or false.
        values.put("is_owner", listItem.getIsOwner());
        values.put("allow_join", listItem.getAllowJoin());

        db.insert("klasses", null, values);
        db.close();
    }

    /**
     * 0 maps to false and any other value maps to true.
     */
    private boolean getBoolean(int i) {
        return i != 0;
    }

    /**
     * Empties whichever table is named while keeping its structure; the name is placed directly
     * into the statement.
     */
    public void deleteTable(String tableName) {
        String deleteTable = "delete from " + tableName + " ; ";
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(deleteTable);
        db.close();

    }

    /**
     * Removes the rows whose klass_code equals the argument, and nothing if no row matches. Notice
     * rows in klass_notices are not touched.
     */
    public void deleteKlass(String klass_code) {
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("klasses", "klass_code = ?",
                new String[]{klass_code});
        db.close();
    }

}
