/*
 * Stands in for the app's API server: users, tokens, classes, members, notices,
 * stamps, reminders and push settings, all in memory. Replies are the app's own PB messages; pushes
 * go to StubServer's queue for the GeTui stand-in.
 */
package stubserver;

import com.google.protobuf.Message;
import com.rendabex.rc.pb.*;
import com.rendabex.rc.utils.EncryptUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

import protobuf.NoticeRemindOuterClass;

class Api {
    static final int PAGE = 20, MEMBER_TOP = 100, REMIND_COOLDOWN = 300;
    static final Set<String> trialCodes = new HashSet<String>();
    static final List<User> users = new ArrayList<User>();
    static final Map<String, User> tokens = new HashMap<String, User>();
    static final Map<String, Klass> klasses = new LinkedHashMap<String, Klass>();
    static final List<Notice> notices = new ArrayList<Notice>();
    static final Random random = new Random();

    static class User {
        String guid = id(), email, name, pwHash, cid = "", avatar = "", muteBegin = "20:00", muteEnd = "08:00";
        boolean teacher, receive = true, ring = true, vibration = true, muteMode;
    }

    static class Klass {
        String code, name;
        User owner;
        boolean allowJoin = true;
        final Map<User, Long> members = new LinkedHashMap<User, Long>();
    }

    static class Notice {
        String guid = id(), content, image, attachmentName = "";
        Klass klass;
        User sender;
        int type, senderStamp;
        boolean toUsers;
        long created = System.currentTimeMillis(), remindAt;
        /** recipient → {stamp, confirm rank} */
        final Map<User, int[]> rcpts = new LinkedHashMap<User, int[]>();
    }

    /** An error reply: Notify{msg, redirect_to} or plain text, as the call site reads it. */
    static class Fail extends RuntimeException {
        final int status;
        final String redirect;

        Fail(int status, String msg, String redirect) {
            super(msg);
            this.status = status;
            this.redirect = redirect;
        }
    }

    static Fail fail(int status, String msg) {
        return new Fail(status, msg, "");
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String dec(String s) {
        return EncryptUtils.decode(s);
    }

    static String hash(String pw) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(pw.getBytes("UTF-8"))).toString(16);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static synchronized Message route(StubServer.Req r) {
        if (r.is("POST", "/api/user/register")) return register(r);
        if (r.is("POST", "/api/user/login")) return login(r);
        if (r.is("POST", "/api/user/forgot_password")) {
            User u = byEmail(dec(r.f("email")).trim());
            if (u == null) throw fail(404, "该邮箱未注册");
            System.out.println("stub server: password reset mail to " + u.email);
            return UserForgotPasswordPB.UserForgotPassword.newBuilder().setEmail(u.email).build();
        }
        if (r.is("GET", "/api/user/trial/*")) {
            if (!trialCodes.contains(r.arg(0))) throw fail(404, "邀请码无效");
            return UserTrialCodeShowPB.UserTrialCodeShow.newBuilder().setCode(r.arg(0)).build();
        }
        if (r.is("GET", "/api/klass/*")) {
            Klass k = klass(dec(r.arg(0)));
            return KlassHeadPB.KlassHead.newBuilder().setCode(k.code).setName(k.name).setTeacher(teacher(k)).build();
        }
        User u = tokens.get(r.q("token"));
        if (u == null) throw new Fail(401, "请重新登录", "/user/login");
        if (r.is("GET", "/api/user/edit")) return UserEditPB.UserEdit.newBuilder().setName(u.name).setEmail(u.email)
                .setAvatar(u.avatar.isEmpty() ? "" : StubServer.imageUrl(u.avatar, "avatar")).build();
        if (r.is("PATCH", "/api/user")) return patchUser(r, u);
        if (r.is("GET", "/api/user/avatar/new")) {
            String key = "avatar" + id();
            return UserAvatarNewPB.UserAvatarNew.newBuilder().setFileName(key).setUpToken(StubServer.upToken(key)).build();
        }
        if (r.is("GET", "/api/user/logout")) {
            tokens.remove(r.q("token"));
            u.cid = "";
            return UserLogoutPB.UserLogout.newBuilder().setOk(true).build();
        }
        if (r.is("PATCH", "/api/user/push_config")) {
            if (r.f.containsKey("receive")) u.receive = "1".equals(r.f("receive"));
            if (r.f.containsKey("ring")) u.ring = "1".equals(r.f("ring"));
            if (r.f.containsKey("vibration")) u.vibration = "1".equals(r.f("vibration"));
            if (r.f.containsKey("mute_mode")) u.muteMode = "1".equals(r.f("mute_mode"));
            if (r.f.containsKey("mute_begin")) u.muteBegin = r.f("mute_begin");
            if (r.f.containsKey("mute_end")) u.muteEnd = r.f("mute_end");
            return UserPushConfigPatchPB.UserPushConfigPatch.newBuilder().setPushConfig(pushConfig(u)).build();
        }
        if (r.is("POST", "/api/klasses")) {
            if (!u.teacher) throw fail(403, "只有老师可以创建班级");
            String name = r.f("name").trim();
            if (name.isEmpty() || name.length() > 50) throw fail(422, "班级名称应为1-50个字");
            Klass k = new Klass();
            k.name = name;
            k.owner = u;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                k.code = sb.toString();
            } while (klasses.containsKey(k.code));
            klasses.put(k.code, k);
            return KlassCreatePB.KlassCreate.newBuilder().setKlass(item(k, u)).build();
        }
        if (r.is("GET", "/api/klasses/*")) {
            Klass k = visible(r.arg(0), u);
            List<Notice> list = klassNotices(k, u);
            return KlassShowPB.KlassShow.newBuilder().setKlass(item(k, u)).setTeacher(teacher(k)).setAllowJoin(k.allowJoin)
                    .setNotices(KlassNoticePB.KlassNotices.newBuilder().setHasMore(list.size() > PAGE)
                            .addAllNotices(items(page(list, 1), u))).build();
        }
        if (r.is("GET", "/api/klasses/*/notices")) {
            List<Notice> list = klassNotices(visible(r.arg(0), u), u);
            int p = r.page();
            return KlassNoticePB.KlassNotices.newBuilder().setHasMore(list.size() > p * PAGE)
                    .addAllNotices(items(page(list, p), u)).build();
        }
        if (r.is("GET", "/api/klasses/*/edit")) {
            Klass k = owned(r.arg(0), u);
            KlassUsersPB.KlassUsers.Builder m = KlassUsersPB.KlassUsers.newBuilder();
            for (User x : k.members.keySet()) m.addMembers(member(k, x));
            return KlassEditPB.KlassEdit.newBuilder().setMembers(m).setTeacher(teacher(k)).setMemberTop(MEMBER_TOP)
                    .setMemberCount(k.members.size()).build();
        }
        if (r.is("PATCH", "/api/klasses/*")) {
            Klass k = owned(r.arg(0), u);
            if (r.f.containsKey("name")) {
                String name = r.f("name").trim();
                if (name.isEmpty() || name.length() > 50) throw fail(422, "班级名称应为1-50个字");
                k.name = name;
            }
            if (r.f.containsKey("allow_join")) k.allowJoin = "1".equals(r.f("allow_join"));
            return KlassPatchPB.KlassPatch.newBuilder().setName(k.name).setAllowJoin(k.allowJoin).build();
        }
        if (r.is("DELETE", "/api/klasses/*")) {
            Klass k = owned(r.arg(0), u);
            if (!k.members.isEmpty()) throw fail(409, "班级还有成员，不能删除");
            klasses.remove(k.code);
            for (Iterator<Notice> it = notices.iterator(); it.hasNext(); ) if (it.next().klass == k) it.remove();
            return KlassDestroyPB.KlassDestroy.newBuilder().setCode(k.code).build();
        }
        if (r.is("DELETE", "/api/klasses/*/user/*")) {
            Klass k = owned(r.arg(0), u);
            User m = member(k, r.arg(1));
            k.members.remove(m);
            return KlassUserDestroyPB.KlassUserDestroy.getDefaultInstance();
        }
        if (r.is("POST", "/api/user/klasses")) {
            Klass k = join(r.f("klass_code"), u);
            return UserKlassCreatePB.UserKlassCreate.newBuilder().setKlass(item(k, u)).build();
        }
        if (r.is("DELETE", "/api/user/klasses/*")) {
            Klass k = klass(r.arg(0));
            if (!k.members.containsKey(u)) throw fail(404, "你不在这个班级");
            k.members.remove(u);
            push(k.owner, PushPB.Push.newBuilder().setType(PushPB.Push.Type.MEMBER_EXIT_KLASS).setMemberExitKlass(
                    PushPB.Push.ExitContext.newBuilder().setGuid(u.guid).setKlass(item(k, k.owner))));
            return UserKlassDestroyPB.UserKlassDestroy.newBuilder().setKlassCode(k.code).build();
        }
        if (r.is("GET", "/api/user/klasses/owns") || r.is("GET", "/api/user/klasses/joins")) {
            List<Klass> list = new ArrayList<Klass>();
            for (Klass k : klasses.values()) if (r.path.endsWith("owns") ? k.owner == u : k.members.containsKey(u)) list.add(0, k);
            int p = r.page();
            UserKlassesPB.UserKlasses.Builder b = UserKlassesPB.UserKlasses.newBuilder().setHasMore(list.size() > p * PAGE);
            for (Klass k : page(list, p)) b.addKlasses(item(k, u));
            return r.path.endsWith("owns") ? UserKlassOwnsPB.UserKlassOwns.newBuilder().setKlasses(b).build()
                    : UserKlassJoinsPB.UserKlassJoins.newBuilder().setKlasses(b).build();
        }
        if (r.is("GET", "/api/user/klasses/members")) {
            List<Klass> own = new ArrayList<Klass>();
            for (Klass k : klasses.values()) if (k.owner == u) own.add(k);
            int p = r.page();
            // PAGE classes a page; the app asks for the page the reply names next
            UserKlassesMembersPB.UserKlassesMembers.Builder b = UserKlassesMembersPB.UserKlassesMembers.newBuilder()
                    .setHasMore(own.size() > p * PAGE).setPage(p + 1);
            for (Klass k : page(own, p)) {
                UserKlassesMembersPB.UserKlassesMembers.KlassMembers.Builder km = UserKlassesMembersPB.UserKlassesMembers
                        .KlassMembers.newBuilder().setKlassCode(k.code).setKlassName(k.name);
                for (User x : k.members.keySet()) km.addMembers(member(k, x));
                b.addKlassesMembers(km);
            }
            return b.build();
        }
        if (r.is("GET", "/api/notice/new")) {
            String key = "notice" + id();
            return NoticeNewPB.NoticeNew.newBuilder().setFileName(key).setUpToken(StubServer.upToken(key)).build();
        }
        if (r.is("POST", "/api/notices")) return createNotices(r, u);
        if (r.is("GET", "/api/notice/mines")) {
            List<Notice> list = new ArrayList<Notice>();
            for (Notice n : notices) if (u.teacher ? n.sender == u : n.rcpts.containsKey(u)) list.add(0, n);
            int p = r.page();
            return NoticeMinesPB.NoticeMines.newBuilder().setHasMore(list.size() > p * PAGE)
                    .addAllNotices(items(page(list, p), u)).setBadges(badge(u)).build();
        }
        if (r.is("GET", "/api/notices/*")) {
            Notice n = sent(r.arg(0), u);
            return NoticeShowPB.NoticeShow.newBuilder().setNotice(item(n, u)).addAllTargets(names(n, false))
                    .addAllConfirmers(names(n, true)).setRemindAfter(remindAfter(n)).build();
        }
        if (r.is("GET", "/api/notices/*/remind")) {
            Notice n = sent(r.arg(0), u);
            if (remindAfter(n) == 0) {
                for (Map.Entry<User, int[]> e : n.rcpts.entrySet())
                    if (e.getValue()[0] == 0 && n.klass.members.containsKey(e.getKey())) pushNotice(n, e.getKey());
                n.remindAt = System.currentTimeMillis() + REMIND_COOLDOWN * 1000L;
            }
            return NoticeRemindOuterClass.NoticeRemind.newBuilder().setNotice(item(n, u)).addAllTargets(names(n, false))
                    .addAllConfirmers(names(n, true)).setRemindAfter(remindAfter(n)).build();
        }
        if (r.is("GET", "/api/notices/*/stamps")) {
            Notice n = seen(r.arg(0), u);
            List<NoticePB.Notice.ListStamp> stamps = new ArrayList<NoticePB.Notice.ListStamp>();
            for (User x : confirmed(n)) stamps.add(NoticePB.Notice.ListStamp.newBuilder().setName(x.name)
                    .setStamp(NoticePB.Notice.StampA.valueOf(n.rcpts.get(x)[0])).build());
            int p = r.page();
            return NoticeStampsPB.NoticeStamps.newBuilder().setHasMore(stamps.size() > p * PAGE).addAllStamps(page(stamps, p)).build();
        }
        if (r.is("GET", "/api/notices/*/readers"))
            return NoticeReadersPB.NoticeReaders.newBuilder().addAllReaders(names(seen(r.arg(0), u), true)).build();
        if (r.is("POST", "/api/notices/*/stamp")) return stamp(r, u);
        throw fail(404, "没有这个接口: " + r.method + " " + r.path);
    }

    static Message register(StubServer.Req r) {
        String email = dec(r.f("email")).trim(), name = dec(r.f("username")).trim(), pw = dec(r.f("password")), role = dec(r.f("role"));
        if (!"1".equals(role) && !"2".equals(role)) throw fail(422, "身份无效");
        if (email.isEmpty() || name.isEmpty() || pw.isEmpty()) throw fail(422, "请填写邮箱、姓名和密码");
        if (byEmail(email) != null) throw fail(422, "该邮箱已被注册");
        if ("1".equals(role) && !trialCodes.contains(r.f("trial_code"))) throw fail(403, "邀请码无效");
        User u = new User();
        u.email = email;
        u.name = name;
        u.pwHash = hash(pw);
        u.teacher = "1".equals(role);
        if (!u.teacher) joinable(dec(r.f("klass_code")), u);
        users.add(u);
        String token = signIn(u, r.f("getui_client_id"));
        if (!u.teacher) join(dec(r.f("klass_code")), u);
        return UserRegisterPB.UserRegister.newBuilder().setToken(token).setRole(role(u)).setPushConfig(pushConfig(u))
                .setCreateKlassed(false).build();
    }

    static Message login(StubServer.Req r) {
        User u = byEmail(dec(r.f("email")).trim());
        if (u == null || !u.pwHash.equals(hash(dec(r.f("password"))))) throw fail(422, "邮箱或密码错误");
        boolean owns = false;
        for (Klass k : klasses.values()) owns |= k.owner == u;
        return UserLoginPB.UserLogin.newBuilder().setToken(signIn(u, r.f("getui_client_id"))).setRole(role(u))
                .setPushConfig(pushConfig(u)).setCreateKlassed(owns).setBadges(badge(u)).build();
    }

    static String signIn(User u, String cid) {
        if (!cid.isEmpty()) for (User x : users) if (cid.equals(x.cid)) x.cid = "";
        u.cid = cid;
        String token = id();
        tokens.put(token, u);
        return token;
    }

    static Message patchUser(StubServer.Req r, User u) {
        UserPatchPB.UserPatch.Builder b = UserPatchPB.UserPatch.newBuilder().setEmail(false).setPassword(false);
        if (r.f.containsKey("name")) {
            String name = dec(r.f("name")).trim();
            if (name.isEmpty()) throw fail(422, "姓名不能为空");
            u.name = name;
        }
        if (r.f.containsKey("email")) {
            String email = dec(r.f("email")).trim();
            User other = byEmail(email);
            if (other != null && other != u) throw fail(422, "该邮箱已被注册");
            boolean ok = !email.isEmpty() && u.pwHash.equals(hash(dec(r.f("email_confirm"))));
            if (ok) u.email = email;
            b.setEmail(ok);
        }
        if (r.f.containsKey("new_password")) {
            boolean ok = u.pwHash.equals(hash(dec(r.f("old_password")))) && !dec(r.f("new_password")).isEmpty();
            if (ok) u.pwHash = hash(dec(r.f("new_password")));
            b.setPassword(ok);
        }
        if (r.f.containsKey("avatar")) {
            if (!StubServer.images.containsKey(r.f("avatar"))) throw fail(422, "头像未上传");
            u.avatar = r.f("avatar");
        }
        return b.setName(u.name).build();
    }

    static Message createNotices(StubServer.Req r, User u) {
        if (!u.teacher) throw fail(403, "只有老师可以发送通知");
        Set<String> codes = new LinkedHashSet<String>();
        for (String c : r.f("klasses").split(",")) if (!c.isEmpty()) codes.add(c);
        for (String key : r.f.keySet()) if (key.startsWith("members[") && key.endsWith("]")) codes.add(key.substring(8, key.length() - 1));
        if (codes.isEmpty()) throw fail(422, "请选择接收的班级或成员");
        int type = "1".equals(r.f("type")) ? 1 : "2".equals(r.f("type")) ? 2 : 0; // 2: a file, sent only by other clients
        String content = type == 0 ? r.f("content").trim() : r.f("content");
        if (type == 0 && content.isEmpty()) throw fail(422, "通知内容不能为空");
        if (content.length() > 500) throw fail(422, "通知内容不能超过500字");
        if (type > 0 && !StubServer.images.containsKey(r.f("attachment_url"))) throw fail(422, type == 1 ? "图片未上传" : "附件未上传");
        List<Notice> made = new ArrayList<Notice>();
        for (String code : codes) {
            Notice n = new Notice();
            n.klass = owned(code, u);
            n.sender = u;
            n.content = content;
            n.type = type;
            n.image = type > 0 ? r.f("attachment_url") : null;
            n.attachmentName = r.f("attachment_name");
            String sel = r.f.get("members[" + code + "]");
            n.toUsers = sel != null;
            if (sel != null) {
                for (String g : sel.split(",")) if (!g.isEmpty()) n.rcpts.put(member(n.klass, g), new int[2]);
            } else {
                for (User x : n.klass.members.keySet()) n.rcpts.put(x, new int[2]);
            }
            made.add(n);
        }
        notices.addAll(made);
        NoticeCreatePB.NoticeCreate.Builder b = NoticeCreatePB.NoticeCreate.newBuilder().setNotice(item(made.get(0), u));
        for (Notice n : made) {
            b.addNotices(item(n, u)).addKlasses(item(n.klass, u));
            for (User x : n.rcpts.keySet()) pushNotice(n, x);
        }
        return b.build();
    }

    static Message stamp(StubServer.Req r, User u) {
        Notice n = notice(r.arg(0));
        int s;
        try {
            s = Integer.parseInt(r.f("stamp"));
        } catch (NumberFormatException e) {
            s = 0;
        }
        if (s < 1 || s > 4) throw fail(422, "无效的回执");
        int[] me = n.rcpts.get(u);
        if (n.sender == u) n.senderStamp = s;
        else if (me == null || !n.klass.members.containsKey(u)) throw fail(403, "你不在该班级或没有收到这条通知，不能回执");
        else {
            if (me[0] == 0) me[1] = 1 + confirmed(n).size();
            me[0] = s;
        }
        int[] c = counts(n);
        if (n.sender != u) {
            push(n.sender, PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_STAMP).setNewStamp(PushPB.Push.StampContext
                    .newBuilder().setNoticeGuid(n.guid).setStarCount(c[1]).setAgreeCount(c[2]).setRejectCount(c[3]).setDoubtCount(c[4])));
            push(n.sender, PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE_CHECKED)
                    .setNewNoticeChecked(PushPB.Push.CheckContext.newBuilder().setNotice(item(n, n.sender))));
        }
        return NoticeStampCreatePB.NoticeStampCreate.newBuilder().setGuid(n.guid).setStamp(NoticePB.Notice.StampA.valueOf(s))
                .setStarCount(c[1]).setAgreeCount(c[2]).setRejectCount(c[3]).setDoubtCount(c[4])
                .setConfirmRank(me == null ? 0 : me[1]).setBadges(badge(u)).build();
    }

    // ---- look-ups (each fails with the reply the app shows) ----

    static User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    static Klass klass(String code) {
        Klass k = klasses.get(code.trim().toUpperCase());
        if (k == null) throw fail(404, "班级不存在");
        return k;
    }

    static Klass owned(String code, User u) {
        Klass k = klass(code);
        if (k.owner != u) throw fail(403, "你不是这个班级的老师");
        return k;
    }

    static Klass visible(String code, User u) {
        Klass k = klass(code);
        if (k.owner != u && !k.members.containsKey(u)) throw fail(403, "你不在这个班级");
        return k;
    }

    static User member(Klass k, String guid) {
        for (User x : k.members.keySet()) if (x.guid.equals(guid)) return x;
        throw fail(404, "该成员不在班级中");
    }

    static Klass joinable(String code, User u) {
        Klass k = klass(code);
        if (!k.allowJoin) throw fail(403, "该班级已关闭加入");
        if (k.owner == u || k.members.containsKey(u)) throw fail(422, "你已在这个班级");
        if (k.members.size() >= MEMBER_TOP) throw fail(422, "班级人数已满");
        return k;
    }

    static Klass join(String code, User u) {
        Klass k = joinable(code, u);
        k.members.put(u, System.currentTimeMillis());
        push(k.owner, PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_KLASS_MEMBER).setNewKlassMember(
                PushPB.Push.MemberContext.newBuilder().setMember(member(k, u)).setKlass(item(k, k.owner))));
        return k;
    }

    static Notice notice(String guid) {
        for (Notice n : notices) if (n.guid.equals(guid)) return n;
        throw fail(404, "通知不存在");
    }

    static Notice sent(String guid, User u) {
        Notice n = notice(guid);
        if (n.sender != u) throw fail(403, "只有发送者可以查看");
        return n;
    }

    static Notice seen(String guid, User u) {
        Notice n = notice(guid);
        if (n.sender != u && !n.rcpts.containsKey(u)) throw fail(403, "你没有收到这条通知");
        return n;
    }

    static List<Notice> klassNotices(Klass k, User u) {
        List<Notice> list = new ArrayList<Notice>();
        for (Notice n : notices) if (n.klass == k && (k.owner == u || n.rcpts.containsKey(u))) list.add(0, n);
        return list;
    }

    static <T> List<T> page(List<T> list, int p) {
        int from = Math.min(list.size(), Math.max(0, (p - 1) * PAGE));
        return list.subList(from, Math.min(list.size(), from + PAGE));
    }

    /** Recipients who stamped, in confirm order. */
    static List<User> confirmed(final Notice n) {
        List<User> list = new ArrayList<User>();
        for (Map.Entry<User, int[]> e : n.rcpts.entrySet()) if (e.getValue()[0] != 0) list.add(e.getKey());
        Collections.sort(list, new Comparator<User>() {
            public int compare(User a, User b) {
                return n.rcpts.get(a)[1] - n.rcpts.get(b)[1];
            }
        });
        return list;
    }

    static List<String> names(Notice n, boolean confirmed) {
        List<String> list = new ArrayList<String>();
        if (confirmed) for (User x : confirmed(n)) list.add(x.name);
        else for (Map.Entry<User, int[]> e : n.rcpts.entrySet()) if (e.getValue()[0] == 0) list.add(e.getKey().name);
        return list;
    }

    /** [unused, star, agree, reject, doubt] counts of the recipients' stamps. */
    static int[] counts(Notice n) {
        int[] c = new int[5];
        for (int[] s : n.rcpts.values()) c[s[0]]++;
        return c;
    }

    static int remindAfter(Notice n) {
        return (int) Math.max(0, (n.remindAt - System.currentTimeMillis() + 999) / 1000);
    }

    // ---- views ----

    static String teacher(Klass k) {
        return k.owner.name + "老师";
    }

    static UserPB.UserRole role(User u) {
        return u.teacher ? UserPB.UserRole.TEACHER : UserPB.UserRole.STUDENT;
    }

    static ConfigPB.Config.UserPush pushConfig(User u) {
        return ConfigPB.Config.UserPush.newBuilder().setReceive(u.receive).setRing(u.ring).setVibration(u.vibration)
                .setMuteMode(u.muteMode).setMuteBegin(u.muteBegin).setMuteEnd(u.muteEnd).build();
    }

    static UserPB.User.Badge badge(User u) {
        int unconfirmed = 0;
        for (Notice n : notices) if (n.rcpts.containsKey(u) && n.rcpts.get(u)[0] == 0) unconfirmed++;
        return UserPB.User.Badge.newBuilder().setNotice(unconfirmed).build();
    }

    static KlassPB.Klass.Member member(Klass k, User x) {
        return KlassPB.Klass.Member.newBuilder().setGuid(x.guid).setName(x.name)
                .setJoinAt(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(k.members.get(x)))).build();
    }

    static KlassPB.Klass.ListItem item(Klass k, User v) {
        int count = 0;
        for (Notice n : notices) if (n.klass == k) count++;
        int size = k.members.size();
        return KlassPB.Klass.ListItem.newBuilder().setKlassCode(k.code).setName(k.name).setIntro("编号:" + k.code + " " + size + "人")
                .setIsOwner(k.owner == v).setDetail(k.owner == v ? size + "人" : teacher(k)).setNoticeCount(String.valueOf(count))
                .setAllowJoin(k.allowJoin).build();
    }

    static List<NoticePB.Notice.ListItem> items(List<Notice> list, User v) {
        List<NoticePB.Notice.ListItem> out = new ArrayList<NoticePB.Notice.ListItem>();
        for (Notice n : list) out.add(item(n, v));
        return out;
    }

    static NoticePB.Notice.ListItem item(Notice n, User v) {
        int[] me = n.rcpts.get(v), c = counts(n);
        boolean sender = n.sender == v;
        StringBuilder to = new StringBuilder(n.klass.name);
        if (n.toUsers && sender) {
            to.append(":");
            for (User x : n.rcpts.keySet()) to.append(to.charAt(to.length() - 1) == ':' ? "" : "、").append(x.name);
        }
        return NoticePB.Notice.ListItem.newBuilder().setGuid(n.guid).setContent(n.content).setSender(n.sender.name)
                .setSendTo(to.toString()).setTarget(n.toUsers ? NoticePB.Notice.Target.User : NoticePB.Notice.Target.Klass)
                .setTargetCount(n.rcpts.size()).setReceivingCount(n.rcpts.size()).setStarCount(c[1]).setAgreeCount(c[2])
                .setRejectCount(c[3]).setDoubtCount(c[4])
                .setStamp(NoticePB.Notice.StampA.valueOf(sender ? n.senderStamp : me == null ? 0 : me[0]))
                .setConfirmRank(me == null ? 0 : me[1]).setIsSender(sender)
                .setInKlass(sender ? n.klass.owner == v : n.klass.members.containsKey(v)).setLinkToKlass(item(n.klass, v))
                .setIntro(new SimpleDateFormat("MM-dd HH:mm").format(new Date(n.created)))
                .setReaderIntro(confirmed(n).size() + "人已阅读").setCreatedAt(n.created / 1000)
                .setType(NoticePB.Notice.TypeA.valueOf(n.type))
                .setUrl(n.image == null ? "" : StubServer.imageUrl(n.image, "large"))
                .setThumbnail(n.type != 1 ? "" : StubServer.imageUrl(n.image, "thumb"))
                .setAttachmentName(n.type == 2 ? n.attachmentName : "")
                .setAttachmentSize(n.type == 2 ? (StubServer.images.get(n.image).length + 1023) / 1024 + "KB" : "")
                .setAttachmentExt(n.type == 2 ? n.attachmentName.substring(n.attachmentName.lastIndexOf('.') + 1) : "").build();
    }

    // ---- pushes ----

    static void pushNotice(Notice n, User x) {
        push(x, PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE).setNewNotice(
                PushPB.Push.NoticeContext.newBuilder().setNotice(item(n, x)).setBadges(badge(x))));
    }

    /** Queues a push for the user's client id unless he turned pushes off or is in his quiet hours. */
    static void push(User u, PushPB.Push.Builder p) {
        String now = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
        boolean quiet = u.muteBegin.compareTo(u.muteEnd) <= 0
                ? now.compareTo(u.muteBegin) >= 0 && now.compareTo(u.muteEnd) < 0
                : now.compareTo(u.muteBegin) >= 0 || now.compareTo(u.muteEnd) < 0;
        if (!u.cid.isEmpty() && u.receive && !(u.muteMode && quiet)) StubServer.queuePush(u.cid, p.build().toByteArray());
    }
}
