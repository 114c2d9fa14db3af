/*
 * Carries a list of KlassMemberBean objects, so List lookups such as contains or indexOf match
 * entries by class code and member guid.
 */
package com.rendabex.rc.bean;

import java.io.Serializable;
import java.util.List;

public class KlassesMembersListBean implements Serializable{

    private List<KlassMemberBean> klassesMembersList;

    public List<KlassMemberBean> getKlassesMembersList() {
        return klassesMembersList;
    }

    public void setKlassesMembersList(List<KlassMemberBean> klassesMembersList) {
        this.klassesMembersList = klassesMembersList;
    }
}
