/*
 * Holds one protobuf class list item, null until the setter stores it; the getter hands back the
 * same instance it was given.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.KlassPB;

import java.io.Serializable;

public class KlassesListItemBean implements Serializable {

    private KlassPB.Klass.ListItem klassesListItem;

    public KlassPB.Klass.ListItem getKlassesListItem() {
        return klassesListItem;
    }

    public void setKlassesListItem(KlassPB.Klass.ListItem klassesListItem) {
        this.klassesListItem = klassesListItem;
    }


}
