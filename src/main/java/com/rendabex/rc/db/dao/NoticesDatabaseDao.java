/*
 * Stores notice list items in the local "notices" SQLite table and rebuilds them, flattening each
 * NoticePB.Notice.ListItem and its nested KlassPB.Klass.ListItem into one row. insertNotices and
 * updateNotice write the same column set, and queryNotices reads it back and nests the class
 * fields again. hasRecord checks whether any row exists, and deleteTable empties a table. Every
 * method gets its own database from the helper and closes it before returning, so callers need no
 * open or close order between calls. Enums are written as constant names and booleans as integers,
 * and queryNotices converts both back.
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

public class NoticesDatabaseDao {

	// 创建Helper类
	private NoticesSQLiteOpenHelper helper;
	private Context context;
	/**
	 * Builds the helper once per DAO; the SQLiteOpenHelper opens the database file only when a
	 * method asks it for one.
	 */
	public NoticesDatabaseDao(Context context) {
		
		this.context = context;
		helper = new NoticesSQLiteOpenHelper(context);
	}
	/**
	 * Projection for queryNotices, which looks up every value by column name in the cursor built
	 * from this list, so a column added to the table must also be added here to be read.
	 */
	private String[]  columns = new String[] {"_id","send_to","target_count",
		                                             "intro","content","guid","star_count",
		                                             "agree_count","reject_count","doubt_count","stamp",
			                                         "is_sender","in_klass","reader_intro","sender","link_to_klass_code",
			                                         "type","url","thumbnail","created_at","attachment_name",
			                                         "attachment_size","attachment_ext","klass_name","klass_intro",
			                                         "klass_is_owner","klass_detail",
			                                         "klass_name","klass_intro","klass_is_owner","klass_detail",
			                                         "notice_count","klass_allow_join",
			                                         "confirm_rank","target","receiving_count"};
	 
	/**
	 * Asks only for _id and tries to step to the first row, so the result is true as soon as one
	 * row exists; an empty table leaves hasRow false.
	 */
	public boolean hasRecord(){
			
			boolean hasRow = false;
		// 1、获取数据库实例
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2、查询表中的内容
		Cursor cursor = db.query("notices",new String[]{"_id"}, null, null, null, null, null);
		// 3、判断表中是否有记录
		
		if(cursor.moveToNext()){
			hasRow = true;
			
		}
		// 4、关闭资源
		cursor.close();
		// The cursor is closed before the database so that no cursor outlives the connection it
		// reads from.
		db.close();
		return hasRow;
	}
	
	/**
	 * Reads every row of notices into a new list; no ORDER BY is passed, so the order is whatever
	 * SQLite returns, and an empty table gives an empty list rather than null.
	 */
	public List<NoticePB.Notice.ListItem> queryNotices() {
		List<NoticePB.Notice.ListItem> listItems = new ArrayList<NoticePB.Notice.ListItem>();
		// 1、获取数据库实例
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2、查询表中的内容
		Cursor query = db.query("notices",columns , null, null, null, null, null);
		// 3、取出数据并封装为List<Notices>
		while (query.moveToNext()) {
			// 4、将其中的字段取出，并赋值给变量
			String send_to = query.getString(query.getColumnIndex("send_to"));
			int target_count = query.getInt(query.getColumnIndex("target_count"));
			String intro = query.getString(query.getColumnIndex("intro"));
			String content = query.getString(query.getColumnIndex("content"));
			String guid = query.getString(query.getColumnIndex("guid"));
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
			String klass_name =query.getString(query.getColumnIndex("klass_name"));
			String klass_intro = query.getString(query.getColumnIndex("klass_intro"));
			int is_owner = query.getInt(query.getColumnIndex("klass_is_owner"));
			String klass_detail = query.getString(query.getColumnIndex("klass_detail"));
			// notice_count is kept as text on both sides, matching setNoticeCount here and the put
			// in insertNotices.
			String notice_count = query.getString(query.getColumnIndex("notice_count"));
			int klass_allow_join = query.getInt(query.getColumnIndex("klass_allow_join"));
			// created_at is read as a long so that timestamp values beyond int range come back
			// intact.
			long created_at = query.getLong(query.getColumnIndex("created_at"));
			String attachment_name = query.getString(query.getColumnIndex("attachment_name"));
			String attachment_size = query.getString(query.getColumnIndex("attachment_size"));
			String attachment_ext = query.getString(query.getColumnIndex("attachment_ext"));
			int confirm_rank = query.getInt(query.getColumnIndex("confirm_rank"));
			String target = query.getString(query.getColumnIndex("target"));
			int receiving_count = query.getInt(query.getColumnIndex("receiving_count"));
			
			//  连接两个bean对象：ListItem对象和KlassListItem对象；
			NoticePB.Notice.ListItem.Builder noticeListItemBuilder = NoticePB.Notice.ListItem.newBuilder(); // ListItem
			// The class fields stored flat in the row, link_to_klass_code and the klass_* columns,
			// are rebuilt into this nested message and attached with setLinkToKlass below.
			KlassPB.Klass.ListItem.Builder klassListItemBuilder = KlassPB.Klass.ListItem.newBuilder();
			// KlassListItem
			klassListItemBuilder.setDetail(klass_detail);
			klassListItemBuilder.setIntro(klass_intro);
			// Flags are stored as integers, so 0 comes back as false and 1 as true through
			// getBoolean.
			klassListItemBuilder.setIsOwner(getBoolean(is_owner));
			klassListItemBuilder.setKlassCode(link_to_klass_code);
			klassListItemBuilder.setName(klass_name);
			klassListItemBuilder.setNoticeCount(notice_count);
			klassListItemBuilder.setAllowJoin(getBoolean(klass_allow_join));
			
			// NoticeListItem
			noticeListItemBuilder.setAgreeCount(agree_count);
			noticeListItemBuilder.setStarCount(star_count);
			noticeListItemBuilder.setRejectCount(reject_count);
			noticeListItemBuilder.setDoubtCount(doubt_count);
			noticeListItemBuilder.setGuid(guid);
			noticeListItemBuilder.setInKlass(getBoolean(in_klass));
			noticeListItemBuilder.setIsSender(getBoolean(is_sender));
			noticeListItemBuilder.setIntro(intro);
			noticeListItemBuilder.setReaderIntro(reader_intro);
			// Stamp, type and target were written as constant names via toString; valueOf(String)
			// maps the name back and throws IllegalArgumentException if the stored text names no
			// constant.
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
			noticeListItemBuilder.setConfirmRank(confirm_rank);
			noticeListItemBuilder.setTarget(NoticePB.Notice.Target.valueOf(target));
			noticeListItemBuilder.setReceivingCount(receiving_count);
			// The class item is built only after all of its setters have run, so the nested
			// message carries every klass_* value of this row.
			noticeListItemBuilder.setLinkToKlass(klassListItemBuilder.build());
			
			NoticePB.Notice.ListItem listItem = noticeListItemBuilder.build();
			// 5、存入集合
			listItems.add(listItem);

		}
		// 6、关闭资源
		query.close();
		db.close();
		return listItems;
	}
	/**
	 * Turns SQLite's integer form of a boolean back into a boolean: 0 gives false, and any other
	 * value, such as 1 or -1, gives true.
	 */
	private boolean getBoolean(int value) {
		
		if(value == 0)
			return false;
		else
			return true;
	}
	/**
	 * 添加一条信息
	 * @param listItem
	 */
	public void insertNotices(NoticePB.Notice.ListItem listItem) {
		// 1、获取数据库实例
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2、将要添加的数据封装
		ContentValues values = new ContentValues();
		// Each key matches a name that queryNotices reads; unlike updateNotice, guid is written
		// here because it is the key updateNotice later matches rows by.
		values.put("send_to",listItem.getSendTo());
		values.put("target_count",listItem.getTargetCount());
		values.put("intro", listItem.getIntro());
		values.put("content", listItem.getContent());
		values.put("guid",listItem.getGuid());
		values.put("reader_intro",listItem.getReaderIntro());
		values.put("star_count",listItem.getStarCount());
		values.put("agree_count",listItem.getAgreeCount());
		values.put("reject_count",listItem.getRejectCount());
		values.put("doubt_count",listItem.getDoubtCount());
		values.put("stamp",listItem.getStamp().toString());
		// Boolean values go in as Boolean objects, which SQLite stores as 1 or 0, the form
		// getBoolean expects on reading.
		values.put("is_sender",listItem.getIsSender());
		values.put("in_klass",listItem.getInKlass());
		values.put("sender", listItem.getSender());
		// The nested class item is flattened into link_to_klass_code and the klass_* columns, the
		// reverse of the builder in queryNotices.
		values.put("link_to_klass_code",listItem.getLinkToKlass().getKlassCode());
		values.put("type", listItem.getType().toString());
		values.put("url", listItem.getUrl());
		values.put("thumbnail", listItem.getThumbnail());
		values.put("klass_name", listItem.getLinkToKlass().getName());
		values.put("klass_intro", listItem.getLinkToKlass().getIntro());
		values.put("klass_is_owner", listItem.getLinkToKlass().getIsOwner());
		values.put("klass_detail", listItem.getLinkToKlass().getDetail());
		values.put("notice_count",listItem.getLinkToKlass().getNoticeCount());
		values.put("klass_allow_join",listItem.getLinkToKlass().getAllowJoin());
		values.put("created_at",listItem.getCreatedAt());
		values.put("attachment_name",listItem.getAttachmentName());
		values.put("attachment_size",listItem.getAttachmentSize());
		values.put("attachment_ext",listItem.getAttachmentExt());
		values.put("target",listItem.getTarget().toString());
		values.put("confirm_rank",listItem.getConfirmRank());
		values.put("receiving_count",listItem.getReceivingCount());
		
		// 3、执行插入操作
		db.insert("notices",null, values);
		// 4、关闭资源
		db.close();
	}
	/**
	 * 按guid更新NoticeListItem对象
	 * @return 返回更新的行数
	 */
	public int updateNotice(NoticePB.Notice.ListItem listItem) {
		// 1、获取数据库实例
		SQLiteDatabase db = helper.getWritableDatabase();
		
		// 2、将要更新的数据封装
		ContentValues values = new ContentValues();
		// guid is left out of the values, so it keeps its stored value and only serves as the
		// match key in the where clause below.
		values.put("send_to",listItem.getSendTo());
		values.put("target_count",listItem.getTargetCount());
		values.put("intro", listItem.getIntro());
		values.put("content", listItem.getContent());
		values.put("reader_intro",listItem.getReaderIntro());
		values.put("star_count",listItem.getStarCount());
		values.put("agree_count",listItem.getAgreeCount());
		values.put("reject_count",listItem.getRejectCount());
		values.put("doubt_count",listItem.getDoubtCount());
		values.put("stamp",listItem.getStamp().toString());
		values.put("is_sender",listItem.getIsSender());
		values.put("in_klass",listItem.getInKlass());
		values.put("sender", listItem.getSender());
		values.put("link_to_klass_code",listItem.getLinkToKlass().getKlassCode());
		values.put("type", listItem.getType().toString());
		values.put("url", listItem.getUrl());
		values.put("thumbnail", listItem.getThumbnail());
		values.put("klass_name", listItem.getLinkToKlass().getName());
		values.put("klass_intro", listItem.getLinkToKlass().getIntro());
		values.put("klass_is_owner", listItem.getLinkToKlass().getIsOwner());
		values.put("klass_detail", listItem.getLinkToKlass().getDetail());
		values.put("notice_count",listItem.getLinkToKlass().getNoticeCount());
		values.put("klass_allow_join",listItem.getLinkToKlass().getAllowJoin());
		values.put("created_at",listItem.getCreatedAt());
		values.put("attachment_name",listItem.getAttachmentName());
		values.put("attachment_size",listItem.getAttachmentSize());
		values.put("attachment_ext",listItem.getAttachmentExt());
		values.put("target",listItem.getTarget().toString());
		values.put("confirm_rank",listItem.getConfirmRank());
		values.put("receiving_count",listItem.getReceivingCount());
		// 3、执行更新操作
		int update = db.update("notices",values, "guid = ?", new String[]{listItem.getGuid()});
		db.close();
		return update;
		
	}
	/**
	 * 清空表中的所有数据
	 * @param tableName
	 */
	public void deleteTable(String tableName) {
		// Removes every row but keeps the table and its columns, so later inserts need no
		// re-creation of the table.
		String deleteTable = "delete from " + tableName + " ; " ;
		// 1、获取数据库实例
		SQLiteDatabase db = helper.getWritableDatabase();
		// 2、执行删除语句
		db.execSQL(deleteTable);
		// 3、关闭资源
		db.close();
	}
}
