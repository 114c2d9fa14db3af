/*
 * Opens the local database notices.db at version 1. onCreate builds two notice tables from one
 * shared column list plus a class table. onUpgrade drops all three tables and calls onCreate, so
 * raising the version empties the cache instead of migrating it.
 */
package com.rendabex.rc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of the notice list (notices), the per-class notice lists (klass_notices) and the
 * class list (klasses). The data only mirrors the server, so an upgrade simply recreates it.
 */
public class NoticesSQLiteOpenHelper extends SQLiteOpenHelper {

    // notices 和 klass_notices 两张表的列相同
    private static final String NOTICE_COLUMNS = "(_id integer primary key autoincrement, "
            + "send_to text, target_count integer, intro text, content text, guid text, "
            + "target text, star_count integer, agree_count integer, reject_count integer, "
            + "doubt_count integer, stamp text, is_sender integer, in_klass integer, "
            + "reader_intro text, sender text, link_to_klass_code text, type text, url text, "
            + "thumbnail text, created_at integer, attachment_name text, attachment_size text, "
            + "attachment_ext text, klass_name text, klass_intro text, klass_is_owner integer, "
            + "klass_detail text, notice_count text, klass_allow_join integer, "
            + "confirm_rank integer, receiving_count integer)";

    public NoticesSQLiteOpenHelper(Context context) {
        // Version 1. onUpgrade runs only when this number is raised above the version stored in an
        // existing database file.
        super(context, "notices.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both notice tables are built from NOTICE_COLUMNS, so a column added there appears in
        // both. Existing installs receive the new column only after the version passed to super is
        // raised, because onCreate runs only when the database file is first created.
        db.execSQL("create table notices " + NOTICE_COLUMNS);
        db.execSQL("create table klass_notices " + NOTICE_COLUMNS);
        db.execSQL("create table klasses (_id integer primary key autoincrement, klass_code text, "
                + "klass_name text, intro text, detail text, notice_count text, is_owner integer, "
                + "allow_join integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // "if exists" keeps the upgrade from failing when a table was never created.
        db.execSQL("drop table if exists notices");
        db.execSQL("drop table if exists klass_notices");
        db.execSQL("drop table if exists klasses");
        onCreate(db);
    }
}
