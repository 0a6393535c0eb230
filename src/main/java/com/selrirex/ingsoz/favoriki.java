package com.selrirex.ingsoz;

/**
 * Favourites of table "tr"; a tapped word opens sozlukik.
 */
public class favoriki extends favori {
    public favoriki() {
        tablo = "tr";
        sozlukekrani = sozlukik.class;
    }
}
