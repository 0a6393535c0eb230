/*
 * Tests the two entry screens, sozluk over table "eng" and sozlukik over "tr": what they show for
 * an "esma" Id, searching from them, the star that toggles the Favori column, sharing, speaking,
 * and the switch and side menu that move between screens. favourites reads the database directly,
 * so the star tests check the stored column and not only the icon.
 */
package com.selrirex.ingsoz;

import static com.selrirex.ingsoz.MainActivityTest.follow;
import static com.selrirex.ingsoz.MainActivityTest.next;
import static com.selrirex.ingsoz.MainActivityTest.open;
import static com.selrirex.ingsoz.MainActivityTest.openMenu;
import static com.selrirex.ingsoz.MainActivityTest.opened;
import static com.selrirex.ingsoz.MainActivityTest.pick;
import static com.selrirex.ingsoz.MainActivityTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SozlukTest {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int star(Activity activity) {
        // Robolectric records the resource a drawable was made from, so the icon is compared as
        // R.drawable.star or stardolu.
        return shadowOf(((ImageButton) activity.findViewById(R.id.favori)).getDrawable()).getCreatedFromResId();
    }

    static void tapped(Activity activity, int button, int toast) {
        activity.findViewById(button).performClick();
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    /** The ids of the rows of a table whose Favori is 1. */
    static String favourites(String table) {
        // No createDataBase call here, so the copied file must already exist; each test opens a
        // screen first, which copies it. Ids come sorted and joined by spaces, e.g. "2", or ""
        // when none.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.query(table, new String[]{"Id"}, "Favori = ?", new String[]{"1"}, null, null, "Id");
        StringBuilder ids = new StringBuilder();
        while (cursor.moveToNext()) {
            ids.append(cursor.getString(0)).append(' ');
        }
        cursor.close();
        db.close();
        return ids.toString().trim();
    }

    @Test
    public void entryShowsWordMeaningLabelAndStar() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        search(main, R.id.et, "apple", R.id.bul);
        sozluk eng = follow(main, sozluk.class);
        assertEquals("apple", text(eng, R.id.kendi));
        // The meaning view is trimmed before comparing, so surrounding whitespace in it is
        // allowed.
        assertEquals("elma", text(eng, R.id.kelime).trim());
        assertEquals(eng.getString(R.string.cesit), text(eng, R.id.cesit));
        // An unstarred word shows the empty star.
        assertEquals(R.drawable.star, star(eng));

        sozlukik tr = open(sozlukik.class, 3, 1);
        assertEquals("ev", text(tr, R.id.kendi));
        assertEquals("house", text(tr, R.id.kelime));
        assertEquals(tr.getString(R.string.cesit2), text(tr, R.id.cesit));

        // With "esma" 0, which the switch and side menu send, the word view is empty.
        assertEquals("", text(open(sozluk.class, 0, 0), R.id.kendi));
    }

    @Test
    public void searchingOnAnEntryReopensItOnTheFoundWord() {
        sozluk tenth = open(sozluk.class, 10, 0);
        // "Tree" on entry 10 opens entry 11, so searching ignores case and replaces the current
        // screen.
        search(tenth, R.id.et, "Tree", R.id.bul);
        opened(tenth, sozluk.class, 11, 0);
        assertTrue(tenth.isFinishing());

        sozluk eng = open(sozluk.class, 1, 0);
        pick(eng.findViewById(R.id.et), "dog");
        opened(eng, sozluk.class, 6, 0);

        sozlukik tr = open(sozlukik.class, 1, 1);
        search(tr, R.id.et2, "okul", R.id.bul2);
        opened(tr, sozlukik.class, 8, 1);

        sozlukik trPick = open(sozlukik.class, 1, 1);
        pick(trPick.findViewById(R.id.et2), "ekmek");
        opened(trPick, sozlukik.class, 7, 1);
    }

    @Test
    public void searchingForAnUnknownWordGivesNot3() {
        // The same miss is tried on both screens, each with its own field and button.
        for (Activity screen : new Activity[]{open(sozluk.class, 1, 0), open(sozlukik.class, 1, 1)}) {
            boolean english = screen instanceof sozluk;
            search(screen, english ? R.id.et : R.id.et2, "xyz", english ? R.id.bul : R.id.bul2);
            assertEquals(screen.getString(R.string.not3), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void starTogglesFavoriOfTheShownWordInItsOwnTable() {
        sozluk eng = open(sozluk.class, 2, 0);
        // The first tap adds with not1 and fills the star; only row 2 is then starred in "eng",
        // and a fresh screen on Id 2 shows the filled star too, so the state comes from the
        // database.
        tapped(eng, R.id.favori, R.string.not1);
        assertEquals(R.drawable.stardolu, star(eng));
        assertEquals("2", favourites("eng"));
        assertEquals(R.drawable.stardolu, star(open(sozluk.class, 2, 0)));
        // The second tap removes with not2, empties the star and clears the column.
        tapped(eng, R.id.favori, R.string.not2);
        assertEquals(R.drawable.star, star(eng));
        assertEquals("", favourites("eng"));

        sozlukik tr = open(sozlukik.class, 4, 1);
        tapped(tr, R.id.favori, R.string.not1);
        assertEquals(R.drawable.stardolu, star(tr));
        assertEquals("4", favourites("tr"));
        tapped(tr, R.id.favori, R.string.not2);
        assertEquals("", favourites("tr"));
        // Toggling in "tr" leaves "eng" untouched.
        assertEquals("", favourites("eng"));
    }

    @Test
    public void starWithNoWordShownGivesNot3AndWritesNothing() {
        // With no word shown, the star only warns with not3 and leaves both tables unstarred.
        tapped(open(sozluk.class, 0, 0), R.id.favori, R.string.not3);
        tapped(open(sozlukik.class, 0, 1), R.id.favori, R.string.not3);
        assertEquals("", favourites("eng"));
        assertEquals("", favourites("tr"));
    }

    @Test
    public void shareSendsWordAndMeaning() {
        sozluk eng = open(sozluk.class, 1, 0);
        eng.findViewById(R.id.paylas).performClick();
        Intent send = next(eng, null);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is word, a line holding one space, then meaning: "apple\n \nelma"; the
        // English text is trimmed, the Turkish one must match exactly.
        assertEquals("apple\n \nelma", send.getStringExtra(Intent.EXTRA_TEXT).trim());

        sozlukik tr = open(sozlukik.class, 1, 1);
        tr.findViewById(R.id.paylas).performClick();
        assertEquals("elma\n \napple", next(tr, null).getStringExtra(Intent.EXTRA_TEXT));

        sozluk empty = open(sozluk.class, 0, 0);
        // With no word, share warns with not3 and starts nothing.
        tapped(empty, R.id.paylas, R.string.not3);
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void speakButtonsSpeakTheWordAndLeavingShutsTheEnginesDown() throws Exception {
        ActivityController<sozluk> screen = Robolectric.buildActivity(sozluk.class,
                new Intent(RuntimeEnvironment.getApplication(), sozluk.class).putExtra("esma", 1)).setup();
        sozluk eng = screen.get();
        // Idling runs the main looper's pending work before the buttons are tapped.
        ShadowLooper.idleMainLooper();
        // The last engine created is one speaker; the other is read from the private textToSpeech
        // field by reflection, so renaming that field breaks this test.
        TextToSpeech us = ShadowTextToSpeech.getLastTextToSpeechInstance();
        java.lang.reflect.Field field = sozluk.class.getDeclaredField("textToSpeech");
        field.setAccessible(true);
        TextToSpeech uk = (TextToSpeech) field.get(eng);
        // konus1 speaks through the textToSpeech engine alone; konus2 through the other.
        eng.findViewById(R.id.konus1).performClick();
        assertEquals("apple", shadowOf(uk).getLastSpokenText());
        assertNull(shadowOf(us).getLastSpokenText());
        eng.findViewById(R.id.konus2).performClick();
        assertEquals("apple", shadowOf(us).getLastSpokenText());
        // Destroying the screen must shut both engines down.
        screen.destroy();
        assertTrue(shadowOf(uk).isShutdown());
        assertTrue(shadowOf(us).isShutdown());

        sozlukik tr = open(sozlukik.class, 1, 1);
        ShadowLooper.idleMainLooper();
        tr.findViewById(R.id.konus3).performClick();
        // On sozlukik, konus3 speaks the Turkish word through the most recently created engine.
        assertEquals("elma", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void switchHandsOverBetweenTheTwoScreens() {
        sozluk eng = open(sozluk.class, 1, 0);
        // The switch finishes sozluk and opens sozlukik with hangisi 1 and esma 0; going back the
        // other way sends esma 0 and hangisi 0.
        eng.findViewById(R.id.mySwitch).performClick();
        assertTrue(eng.isFinishing());
        sozlukik tr = follow(eng, sozlukik.class);
        assertEquals(1, tr.getIntent().getIntExtra("hangisi", -1));
        assertEquals(0, tr.getIntent().getIntExtra("esma", -1));
        tr.findViewById(R.id.mySwitch).performClick();
        opened(tr, sozluk.class, 0, 0);
    }

    @Test
    public void sideMenuOpensEachScreen() {
        // A null screen is the menu button for the screen already showing, which must start
        // nothing; in sent, -1 means no "hangisi" extra.
        Class<?>[][] screens = {
                {MainActivity.class, null, sozlukik.class, favori.class, diger.class},
                {MainActivity.class, sozluk.class, null, favoriki.class, diger.class}};
        int[][] sent = {{-1, -1, 1, 0, -1}, {-1, 0, -1, 1, -1}};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int hangisi = 0; hangisi < 2; hangisi++) {
            for (int i = 0; i < buttons.length; i++) {
                Activity entry = hangisi == 0 ? open(sozluk.class, 1, 0) : open(sozlukik.class, 1, 1);
                Dialog dialog = openMenu(entry);
                dialog.findViewById(buttons[i]).performClick();
                // Every button closes the menu, whether or not it opens a screen.
                assertFalse(dialog.isShowing());
                Class<?> screen = screens[hangisi][i];
                if (screen == null) {
                    assertNull(shadowOf(entry).getNextStartedActivity());
                    continue;
                }
                Intent intent = next(entry, screen);
                assertEquals(sent[hangisi][i], intent.getIntExtra("hangisi", -1));
                // Each target except diger finishes the entry screen.
                assertEquals(screen != diger.class, entry.isFinishing());
            }
        }
    }
}
