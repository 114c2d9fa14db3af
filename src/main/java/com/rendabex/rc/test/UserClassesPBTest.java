/*
 * Builds two fixed messages once in a static initializer: the classes the user owns and the
 * classes the user has joined. Both wrap a UserKlasses list with no further pages and are returned
 * as the same instances by the two getters.
 */
package com.rendabex.rc.test;

import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassJoinsPB;
import com.rendabex.rc.pb.UserKlassOwnsPB;
import com.rendabex.rc.pb.UserKlassesPB;

/**
 * Discription:
 * <p/>
 * UserClassesPB 测试数据
 */

public class UserClassesPBTest {

    private static UserKlassOwnsPB.UserKlassOwns userKlassOwns;

    private static UserKlassJoinsPB.UserKlassJoins userKlassJoins;

    static {
        UserKlassOwnsPB.UserKlassOwns.Builder userKlassOwnsBuilder = UserKlassOwnsPB.UserKlassOwns.newBuilder();
        UserKlassesPB.UserKlasses.Builder userKlassesBuilder = UserKlassesPB.UserKlasses.newBuilder();
        // Starts at 1, so nine owned classes are built (i = 1 to 9), all sharing one klass code
        // and marked as owner.
        for (int i = 1; i < 10; i++) {
            KlassPB.Klass.ListItem.Builder listItem = KlassPB.Klass.ListItem.newBuilder();
            listItem.setIntro("编号:A23SED " + i + "人");
            listItem.setKlassCode("A23SED");
            listItem.setName(i + "年级");
            listItem.setIsOwner(true);
            userKlassesBuilder.addKlasses(listItem);
        }
        userKlassesBuilder.setHasMore(false);
        // Passing the nested builder to the setter builds it into the outer message, so it must be
        // filled before this call.
        userKlassOwnsBuilder.setKlasses(userKlassesBuilder);
        userKlassOwns = userKlassOwnsBuilder.build();

        UserKlassJoinsPB.UserKlassJoins.Builder userKlassJoinBuilder = UserKlassJoinsPB.UserKlassJoins.newBuilder();
        UserKlassesPB.UserKlasses.Builder joinedKlassesBuilder = UserKlassesPB.UserKlasses.newBuilder();
        // Runs once, with i = 0, so the joined list holds a single non-owned class coded "B23SED0"
        // and named "二0年级".
        for (int i = 0; i < 1; i++) {
            KlassPB.Klass.ListItem.Builder listItem = KlassPB.Klass.ListItem.newBuilder();
            listItem.setIntro("编号:B23SED " + i + "人");
            listItem.setKlassCode("B23SED" + i);
            listItem.setName("二" + i + "年级");
            listItem.setIsOwner(false);
            joinedKlassesBuilder.addKlasses(listItem);
        }
        joinedKlassesBuilder.setHasMore(false);
        userKlassJoinBuilder.setKlasses(joinedKlassesBuilder);
        userKlassJoins = userKlassJoinBuilder.build();
    }

    public static UserKlassOwnsPB.UserKlassOwns getKlassOwns() {
        return userKlassOwns;
    }

    public static UserKlassJoinsPB.UserKlassJoins getKlassJoins() {
        return userKlassJoins;
    }
}
