/*
 * Builds one fixed, single-page UserKlassesMembers message in a static initializer: twenty
 * classes, each with a growing list of members, returned as the same instance by the getter.
 */
package com.rendabex.rc.test;

import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassesMembersPB;

/**
 * Discription:
 * <p/>
 * UserKlassesMembersPB 测试数据
 */

public class UserKlassMembersTest  {

    public static UserKlassesMembersPB.UserKlassesMembers userKlassesMembers;

    static {
        UserKlassesMembersPB.UserKlassesMembers.Builder builder = UserKlassesMembersPB.UserKlassesMembers.newBuilder();
        builder.setHasMore(false);
        builder.setPage(1);
        // Class i gets i members from the inner loop, so class 0 is empty, class 19 has 19, and
        // the set holds 190 members in all.
        for (int i = 0; i < 20; i++) {
            UserKlassesMembersPB.UserKlassesMembers.KlassMembers.Builder klassMembersBuilder = UserKlassesMembersPB.UserKlassesMembers.KlassMembers.newBuilder();
            klassMembersBuilder.setKlassCode("klass_code" + i);
            klassMembersBuilder.setKlassName("klass_name" + i);
            for (int j = 0; j < i; j++) {
                KlassPB.Klass.Member.Builder memberBuilder = KlassPB.Klass.Member.newBuilder();
                // Ids combine class and member index, e.g. i=3, j=1 gives "guid3-1", so no two
                // members share a guid.
                memberBuilder.setGuid("guid" + i + "-" + j);
                memberBuilder.setJoinAt("joinAt" + i + "-" + j);
                memberBuilder.setName(i + "年级-张" + j + "同学");
                klassMembersBuilder.addMembers(memberBuilder.build());
            }
            builder.addKlassesMembers(klassMembersBuilder.build());
        }
        userKlassesMembers = builder.build();

    }
    public static UserKlassesMembersPB.UserKlassesMembers getUserKlassesMembers(){
        return userKlassesMembers;
    }

}
