/*
 * Stars one word on an entry screen, reaches its favourites list through the side menu's button4,
 * and checks that the list holds just that word and that tapping it reopens the same entry screen
 * with its Id and hangisi.
 */
package com.selrirex.ingsoz;

import static com.selrirex.ingsoz.MainActivityTest.follow;
import static com.selrirex.ingsoz.MainActivityTest.open;
import static com.selrirex.ingsoz.MainActivityTest.openMenu;
import static com.selrirex.ingsoz.MainActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriTest {
    /** Stars the entry, opens its favourites from the side menu and taps the one row there. */
    private static void starredWordOpensFromFavourites(Activity entry, Class<? extends Activity> list,
                                                       String word, int esma, int hangisi) {
        entry.findViewById(R.id.favori).performClick();
        openMenu(entry).findViewById(R.id.button4).performClick();
        Activity favourites = follow(entry, list);
        ListView rows = favourites.findViewById(R.id.liste);
        // Only this word was starred in the test, so the list must have exactly one row, showing
        // it.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(word, rows.getAdapter().getItem(0));
        shadowOf(rows).performItemClick(0);
        opened(favourites, entry.getClass(), esma, hangisi);
        // The favourites screen finishes itself after opening the entry.
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void starredEnglishWordShowsInFavoriAndOpensItsEntry() {
        starredWordOpensFromFavourites(open(sozluk.class, 2, 0), favori.class, "book", 2, 0);
    }

    @Test
    public void starredTurkishWordShowsInFavorikiAndOpensItsEntry() {
        // Turkish word 5 on hangisi 1 must land in favoriki and reopen sozlukik.
        starredWordOpensFromFavourites(open(sozlukik.class, 5, 1), favoriki.class, "kedi", 5, 1);
    }
}
