/*
 * Carries a list of protobuf class list items; the setter stores the given list reference and the
 * getter returns that same reference, null until set.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.KlassPB;

import java.io.Serializable;
import java.util.List;

public class KlassesListBean implements Serializable {

    private List<KlassPB.Klass.ListItem> klasseList;

    public List<KlassPB.Klass.ListItem> getKlassesList() {
        return klasseList;
    }

    public void setKlassesList(List<KlassPB.Klass.ListItem> klassesList) {
        this.klasseList = klassesList;
    }
}
