/*
 * Keeps notice list items in the local SQLite table "klass_notices" and rebuilds them as protobuf
 * messages. insertNotices flattens one NoticePB.Notice.ListItem into a single row, including the
 * klass it links to. queryNotices and queryKlassNotices turn rows back into builders. Enum fields
 * (stamp, type, target) are stored as their string form and parsed back with valueOf. Booleans are
 * stored as integers and read back through getBoolean. Each method opens the database from the
 * shared helper, finishes its work and closes it before returning, so no cursor or connection is
 * carried between calls.
 */
package com.rendabex.rc.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rendabex.rc.db.NoticesSQLiteOpenHelper;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticePB;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method is self-contained: callers need no setup beyond construction and can call
 * the methods in any order.
 */
public class KlassNoticesDatabaseDao {
    private Context context;
    /**
     * Created once per DAO; every method asks it for a database and closes that database itself
     * before returning.
     */
    private NoticesSQLiteOpenHelper helper;
    // 需要返回的列
    private String[] columns = {"_id" ,"send_to",  "target_count", "intro",
            "content", "guid", "target", "star_count", "agree_count", "reject_count",
            "doubt_count",
            "stamp", "is_sender", "in_klass",
            "reader_intro",
            "sender",
            "link_to_klass_code", "type",
            "url", "thumbnail",
            "created_at",
            "attachment_name",
            "attachment_size",
            "attachment_ext",
            "klass_name",
            "klass_intro",
            "klass_is_owner",
            "klass_detail",
            "notice_count",
            "klass_allow_join",
            "confirm_rank",
            "receiving_count"};

    /**
     * Builds its own NoticesSQLiteOpenHelper from the given context, so separate DAO instances
     * each hold their own helper.
     */
    public KlassNoticesDatabaseDao(Context context) {
        this.context = context;
        helper = new NoticesSQLiteOpenHelper(context);
    }

    /**
     * Reads only the _id column with no selection, so it returns true as soon as the table holds
     * any row, and false for an empty table.
     */
    public boolean hasRecord(){

        boolean hasRow = false;
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor cursor = db.query("klass_notices",
                new String[]{"_id"},
                null, null, null,
                null, null);
        // moveToNext is false on an empty cursor, which leaves hasRow at its initial false.
        if (cursor.moveToNext()) {
            hasRow = true;
        }
        // The cursor is closed before the database that produced it.
        cursor.close();

        db.close();

        return hasRow;

    }

    /**
     * Returns every row of klass_notices, each mapped to a notice item with its linked klass
     * nested inside. No orderBy is passed, so the list follows whatever order SQLite returns; an
     * empty table gives an empty list.
     */
    public List<NoticePB.Notice.ListItem> queryNotices() {
        // 声明 返回的list
        ArrayList<NoticePB.Notice.ListItem> listItems = new ArrayList<>();
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor query = db.query("klass_notices", columns, null, null, null, null, null);

        // Column indexes are looked up by name on each row, so the order of names in columns does
        // not matter, but every name read here must be present in that array.
        while (query.moveToNext()) {
            String send_to = query.getString(query.getColumnIndex("send_to"));
            int target_count = query.getInt(query.getColumnIndex("target_count"));
            String intro = query.getString(query.getColumnIndex("intro"));
            String content = query.getString(query.getColumnIndex("content"));
            String guid = query.getString(query.getColumnIndex("guid"));
            String target = query.getString(query.getColumnIndex("target"));
            int star_count = query.getInt(query.getColumnIndex("star_count"));
            int agree_count = query.getInt(query.getColumnIndex("agree_count"));
            int reject_count = query.getInt(query.getColumnIndex("reject_count"));
            int doubt_count = query.getInt(query.getColumnIndex("doubt_count"));

            // Holds the enum name written by insertNotices; it is parsed back further down.
            String stamp = query.getString(query.getColumnIndex("stamp"));
            int is_sender = query.getInt(query.getColumnIndex("is_sender"));

            int in_klass = query.getInt(query.getColumnIndex("in_klass"));
            String sender = query.getString(query.getColumnIndex("sender"));
            String reader_intro = query.getString(query.getColumnIndex("reader_intro"));

            String link_to_klass_code = query.getString(query.getColumnIndex("link_to_klass_code"));
            String type = query.getString(query.getColumnIndex("type"));
            String url = query.getString(query.getColumnIndex("url"));
            String thumbnail = query.getString(query.getColumnIndex("thumbnail"));

            String klass_name = query.getString(query.getColumnIndex("klass_name"));
            String klass_intro = query.getString(query.getColumnIndex("klass_intro"));
            int is_owner = query.getInt(query.getColumnIndex("klass_is_owner"));
            String klass_detail = query.getString(query.getColumnIndex("klass_detail"));
            // notice_count is kept as text, matching the string that the klass builder's
            // setNoticeCount receives and that insertNotices stores.
            String notice_count = query.getString(query.getColumnIndex("notice_count"));
            int klass_allow_join = query.getInt(query.getColumnIndex("klass_allow_join"));
            // created_at is read as a long so that the full value written by insertNotices comes
            // back unchanged.
            long created_at = query.getLong(query.getColumnIndex("created_at"));

            String attachment_name = query.getString(query.getColumnIndex("attachment_name"));
            String attachment_size = query.getString(query.getColumnIndex("attachment_size"));
            String attachment_ext = query.getString(query.getColumnIndex("attachment_ext"));

            int confirm_rank = query.getInt(query.getColumnIndex("confirm_rank"));
            int receiving_count = query.getInt(query.getColumnIndex("receiving_count"));

            NoticePB.Notice.ListItem.Builder noticeListItemBuilder = NoticePB.Notice.ListItem.newBuilder();

            // The klass part of the item is rebuilt from the klass_* columns of the same row,
            // because insertNotices copies the linked klass into each notice row instead of
            // referring to the klasses table.
            KlassPB.Klass.ListItem.Builder klassListItemBuilder = KlassPB.Klass.ListItem.newBuilder();
            klassListItemBuilder.setDetail(klass_detail);
            klassListItemBuilder.setIntro(klass_intro);
            klassListItemBuilder.setIsOwner(getBoolean(is_owner));
            // The klass code comes from link_to_klass_code, the same column that queryKlassNotices
            // and clearKlassNotices filter on.
            klassListItemBuilder.setKlassCode(link_to_klass_code);
            klassListItemBuilder.setName(klass_name);
            klassListItemBuilder.setNoticeCount(notice_count);
            klassListItemBuilder.setAllowJoin(getBoolean(klass_allow_join));
            klassListItemBuilder.setAllowJoin(getBoolean(klass_allow_join));

            // Integer counters are copied as is; insertNotices stored them from the matching
            // getters.
            noticeListItemBuilder.setAgreeCount(agree_count);
            noticeListItemBuilder.setStarCount(star_count);
            noticeListItemBuilder.setRejectCount(reject_count);
            noticeListItemBuilder.setDoubtCount(doubt_count);
            noticeListItemBuilder.setGuid(guid);
            // in_klass and is_sender were stored as 1 or 0, and getBoolean turns any non-zero
            // value into true.
            noticeListItemBuilder.setInKlass(getBoolean(in_klass));

            noticeListItemBuilder.setIsSender(getBoolean(is_sender));
            noticeListItemBuilder.setIntro(intro);

            noticeListItemBuilder.setReaderIntro(reader_intro);
            // Enum.valueOf needs the exact constant name that toString produced on insert. A
            // stored string that names no constant throws IllegalArgumentException, and that ends
            // the whole read rather than skipping the row.
            noticeListItemBuilder.setStamp(NoticePB.Notice.StampA.valueOf(stamp));
            noticeListItemBuilder.setType(NoticePB.Notice.TypeA.valueOf(type));

            noticeListItemBuilder.setUrl(url);
            noticeListItemBuilder.setThumbnail(thumbnail);

            noticeListItemBuilder.setTargetCount(target_count);
            noticeListItemBuilder.setContent(content);
            noticeListItemBuilder.setSender(sender);
            noticeListItemBuilder.setSendTo(send_to);

            noticeListItemBuilder.setCreatedAt(created_at);
            noticeListItemBuilder.setAttachmentName(attachment_name);
            noticeListItemBuilder.setAttachmentSize(attachment_size);
            noticeListItemBuilder.setAttachmentExt(attachment_ext);
            // target follows the same name round trip as stamp and type.
            noticeListItemBuilder.setTarget(NoticePB.Notice.Target.valueOf(target));
            noticeListItemBuilder.setConfirmRank(confirm_rank);
            noticeListItemBuilder.setReceivingCount(receiving_count);

            // The nested klass must be built and attached before the notice itself is built.
            noticeListItemBuilder.setLinkToKlass(klassListItemBuilder.build());
            NoticePB.Notice.ListItem listItem = noticeListItemBuilder.build();
            listItems.add(listItem);
        }
        // Both the cursor and the database are closed only after every row has been copied into
        // the list.
        query.close();
        db.close();
        return listItems;
    }

    /**
     * Uses the same row mapping as queryNotices but binds klass_code as a selection argument. With
     * "A1" it returns only rows whose link_to_klass_code is "A1"; a code that matches no row gives
     * an empty list.
     */
    public List<NoticePB.Notice.ListItem> queryKlassNotices(String klass_code) {
        // 声明 返回的list
        ArrayList<NoticePB.Notice.ListItem> listItems = new ArrayList<>();
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor query = db.query("klass_notices", columns, "link_to_klass_code = ?",
                new String[]{klass_code},
                null, null, null);

        // This loop duplicates the mapping in queryNotices. Adding or renaming a column means
        // changing both loops, insertNotices and columns together.
        while (query.moveToNext()) {
            String send_to = query.getString(query.getColumnIndex("send_to"));
            int target_count = query.getInt(query.getColumnIndex("target_count"));
            String intro = query.getString(query.getColumnIndex("intro"));
            String content = query.getString(query.getColumnIndex("content"));
            String guid = query.getString(query.getColumnIndex("guid"));
            String target = query.getString(query.getColumnIndex("target"));
            int star_count = query.getInt(query.getColumnIndex("star_count"));
            int agree_count = query.getInt(query.getColumnIndex("agree_count"));
            int reject_count = query.getInt(query.getColumnIndex("reject_count"));
            int doubt_count = query.getInt(query.getColumnIndex("doubt_count"));

            String stamp = query.getString(query.getColumnIndex("stamp"));
            int is_sender = query.getInt(query.getColumnIndex("is_sender"));

            int in_klass = query.getInt(query.getColumnIndex("in_klass"));
            String sender = query.getString(query.getColumnIndex("sender"));
            String reader_intro = query.getString(query.getColumnIndex("reader_intro"));

            String link_to_klass_code = query.getString(query.getColumnIndex("link_to_klass_code"));
            String type = query.getString(query.getColumnIndex("type"));
            String url = query.getString(query.getColumnIndex("url"));
            String thumbnail = query.getString(query.getColumnIndex("thumbnail"));

            String klass_name = query.getString(query.getColumnIndex("klass_name"));
            String klass_intro = query.getString(query.getColumnIndex("klass_intro"));
            int is_owner = query.getInt(query.getColumnIndex("klass_is_owner"));
            String klass_detail = query.getString(query.getColumnIndex("klass_detail"));
            String notice_count = query.getString(query.getColumnIndex("notice_count"));
            int klass_allow_join = query.getInt(query.getColumnIndex("klass_allow_join"));
            long created_at = query.getLong(query.getColumnIndex("created_at"));

            String attachment_name = query.getString(query.getColumnIndex("attachment_name"));
            String attachment_size = query.getString(query.getColumnIndex("attachment_size"));
            String attachment_ext = query.getString(query.getColumnIndex("attachment_ext"));

            int confirm_rank = query.getInt(query.getColumnIndex("confirm_rank"));
            int receiving_count = query.getInt(query.getColumnIndex("receiving_count"));


            // A fresh builder is created for each row, so no field carries over from the previous
            // row.
            NoticePB.Notice.ListItem.Builder noticeListItemBuilder = NoticePB.Notice.ListItem.newBuilder();

            KlassPB.Klass.ListItem.Builder klassListItemBuilder = KlassPB.Klass.ListItem.newBuilder();
            klassListItemBuilder.setDetail(klass_detail);
            klassListItemBuilder.setIntro(klass_intro);
            klassListItemBuilder.setIsOwner(getBoolean(is_owner));
            klassListItemBuilder.setKlassCode(link_to_klass_code);
            klassListItemBuilder.setName(klass_name);
            klassListItemBuilder.setNoticeCount(notice_count);
            klassListItemBuilder.setAllowJoin(getBoolean(klass_allow_join));

            noticeListItemBuilder.setAgreeCount(agree_count);
            noticeListItemBuilder.setStarCount(star_count);
            noticeListItemBuilder.setRejectCount(reject_count);
            noticeListItemBuilder.setDoubtCount(doubt_count);
            noticeListItemBuilder.setGuid(guid);
            noticeListItemBuilder.setInKlass(getBoolean(in_klass));

            noticeListItemBuilder.setIsSender(getBoolean(is_sender));
            noticeListItemBuilder.setIntro(intro);

            noticeListItemBuilder.setReaderIntro(reader_intro);
            noticeListItemBuilder.setStamp(NoticePB.Notice.StampA.valueOf(stamp));
            noticeListItemBuilder.setType(NoticePB.Notice.TypeA.valueOf(type));

            noticeListItemBuilder.setUrl(url);
            noticeListItemBuilder.setThumbnail(thumbnail);

            noticeListItemBuilder.setTargetCount(target_count);
            noticeListItemBuilder.setContent(content);
            noticeListItemBuilder.setSender(sender);
            noticeListItemBuilder.setSendTo(send_to);
            noticeListItemBuilder.setCreatedAt(created_at);
            noticeListItemBuilder.setAttachmentName(attachment_name);
            noticeListItemBuilder.setAttachmentSize(attachment_size);
            noticeListItemBuilder.setAttachmentExt(attachment_ext);
            // The string is parsed with valueOf, so an unknown name throws here just as it does in
            // queryNotices.
            noticeListItemBuilder.setTarget(NoticePB.Notice.Target.valueOf(target));

            noticeListItemBuilder.setConfirmRank(confirm_rank);
            noticeListItemBuilder.setReceivingCount(receiving_count);

            // The linked klass is attached last, after all flat notice fields are set.
            noticeListItemBuilder.setLinkToKlass(klassListItemBuilder.build());


            NoticePB.Notice.ListItem listItem = noticeListItemBuilder.build();
            listItems.add(listItem);
        }
        // Cleanup happens only after the loop completes normally.
        query.close();

        db.close();

        return listItems;
    }

    /**
     * Maps a stored integer flag to a boolean: 0 gives false, and any other value gives true, so
     * both 1 and 2 read as true.
     */
    private boolean getBoolean(int i) {
        return i != 0;
    }


    /**
     * Writes one row per call; the caller decides when a notice is stored. Nothing here looks for
     * an existing row with the same guid.
     */
    public void insertNotices(NoticePB.Notice.ListItem listItem) {

        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("send_to", listItem.getSendTo());
        values.put("target_count", listItem.getTargetCount());
        values.put("intro", listItem.getIntro());
        values.put("content", listItem.getContent());
        values.put("guid", listItem.getGuid());
        values.put("reader_intro", listItem.getReaderIntro());
        values.put("star_count", listItem.getStarCount());
        values.put("agree_count", listItem.getAgreeCount());
        values.put("reject_count", listItem.getRejectCount());
        values.put("doubt_count", listItem.getDoubtCount());

        // The enum is stored through toString so that the query methods can rebuild it with
        // valueOf.
        values.put("stamp", listItem.getStamp().toString());
        // A Boolean put into ContentValues is bound as 1 or 0, which getBoolean reads back.
        values.put("is_sender", listItem.getIsSender());

        values.put("in_klass", listItem.getInKlass());
        values.put("sender", listItem.getSender());

        // Fields of the nested LinkToKlass message are flattened into link_to_klass_code and the
        // klass_* columns of the same row.
        values.put("link_to_klass_code", listItem.getLinkToKlass().getKlassCode());
        values.put("type", listItem.getType().toString());
        values.put("url", listItem.getUrl());
        values.put("thumbnail", listItem.getThumbnail());

        values.put("klass_name", listItem.getLinkToKlass().getName());
        values.put("klass_intro", listItem.getLinkToKlass().getIntro());
        values.put("klass_is_owner", listItem.getLinkToKlass().getIsOwner());
        values.put("klass_detail", listItem.getLinkToKlass().getDetail());
        values.put("notice_count", listItem.getLinkToKlass().getNoticeCount());
        values.put("klass_allow_join", listItem.getLinkToKlass().getAllowJoin());

        // Stored as a long, and read back with getLong.
        values.put("created_at", listItem.getCreatedAt());

        values.put("attachment_name", listItem.getAttachmentName());
        values.put("attachment_size", listItem.getAttachmentSize());
        values.put("attachment_ext", listItem.getAttachmentExt());
        // target gets the same name round trip as stamp and type.
        values.put("target", listItem.getTarget().toString());

        values.put("confirm_rank", listItem.getConfirmRank());
        values.put("receiving_count", listItem.getReceivingCount());

        // nullColumnHack is null, which is acceptable here because values is never empty at this
        // point.
        db.insert("klass_notices", null, values);

        db.close();
    }

    /**
     * Removes every row of the named table but keeps the table itself. The name is placed straight
     * into the statement, so it may name any table in the helper's database, not only
     * klass_notices.
     */
    public void deleteTable(String tableName) {
        String deleteTable = "delete from " + tableName + " ; ";
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(deleteTable);
        db.close();

    }

    /**
     * Deletes only the notice rows linked to the given klass code; a code that matches no row
     * deletes nothing.
     */
    public void clearKlassNotices(String klass_code) {
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("klass_notices", "link_to_klass_code = ?",
                new String[]{klass_code});
        db.close();
    }

    /**
     * The distinct flag makes each klass code appear once. For example, rows with codes A, A and B
     * yield two entries, A and B, in an unspecified order.
     */
    public List<String> queryKlassCodeList() {
        // 声明 返回的list
        List<String> list = new ArrayList<>();
        // 得到数据库对象
        SQLiteDatabase db = helper.getWritableDatabase();
        // 执行查询
        Cursor query = db.query(true, "klass_notices", new String[]{"link_to_klass_code"}, null, null,
                null, null, null, null);

        // Every distinct value becomes one entry, including a stored null, which getString returns
        // as null.
        while (query.moveToNext()) {
            String klass_code = query.getString(query.getColumnIndex("link_to_klass_code"));
            list.add(klass_code);

        }
        query.close();
        db.close();
        return list;
    }

}
