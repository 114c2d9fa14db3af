/*
 * Pairs one protobuf class member with the code of the class it was listed under. Equality and
 * hashing use only the class code and the member guid. The same guid under two class codes
 * therefore gives two distinct beans, while other member fields such as the name never affect
 * equality.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.KlassPB;

import java.io.Serializable;

/**
 * 班级成员信息 model
 */
public class KlassMemberBean implements Serializable {
    private String klassCode;
    private KlassPB.Klass.Member member;

    public KlassMemberBean(String klassCode, KlassPB.Klass.Member member) {
        this.klassCode = klassCode;
        this.member = member;
    }

    public String getKlassCode() {
        return klassCode;
    }

    public void setKlassCode(String klassCode) {
        this.klassCode = klassCode;
    }

    public KlassPB.Klass.Member getMember() {
        return member;
    }

    public void setMember(KlassPB.Klass.Member member) {
        this.member = member;
    }

    @Override
    public String toString() {
        // For a member named Ann with guid g1 in class c7 this yields "Ann-c7-g1"; a null member
        // throws here.
        return member.getName() + "-" +
                klassCode + "-" +
                member.getGuid();
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type is unequal; the other bean's class code and both members and
        // their guids must be non-null, as they are dereferenced.
        if (obj instanceof KlassMemberBean) {
            boolean sameKlassCode = ((KlassMemberBean) obj).getKlassCode().equals(this.getKlassCode());
            boolean sameGuid = ((KlassMemberBean) obj).getMember().getGuid().equals(this.getMember().getGuid());
            if (sameKlassCode && sameGuid)
                return true;
            else return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal beans give equal hash codes.
        return klassCode.hashCode() * 31 + member.getGuid().hashCode();
    }

}
