/*
 * Tests the main search screen and holds the helpers the other test classes import: open starts a
 * screen with "esma" and "hangisi" extras, next and follow read and start whatever screen an
 * activity launched, opened checks those extras, and search, pick and openMenu drive the search
 * field, the suggestion dropdown and the side menu. The word checks lean on the bundled database,
 * where English Id 2 is "book", 3 "house" and 12 "car".
 */
package com.selrirex.ingsoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up main screen.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Takes the next started Intent off the shadow's queue, so each call consumes one; a null
     * expected skips the class check.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Opens the screen that activity started, with the Intent it started it with. */
    static <T extends Activity> T follow(Activity activity, Class<T> expected) {
        return Robolectric.buildActivity(expected, next(activity, expected)).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, int esma, int hangisi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("esma", esma).putExtra("hangisi", hangisi);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Absent extras read as -1, so a screen that sent no "hangisi" fails a check for 0.
     */
    static void opened(Activity activity, Class<?> expected, int esma, int hangisi) {
        Intent intent = next(activity, expected);
        assertEquals(esma, intent.getIntExtra("esma", -1));
        assertEquals(hangisi, intent.getIntExtra("hangisi", -1));
    }

    /** Types a word and picks the suggestion that shows it, as a user picks from the dropdown. */
    static void pick(AutoCompleteTextView auto, String word) {
        auto.requestFocus();
        // Showing the dropdown and idling the main looper lets pending filter work finish before
        // the items are read.
        auto.showDropDown();
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = auto.getAdapter();
        // The loop does not stop at a match, so with duplicate words the last matching row is
        // selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (word.equals(adapter.getItem(i))) {
                auto.setListSelection(i);
            }
        }
        auto.performCompletion();
    }

    static void search(Activity activity, int field, String word, int button) {
        ((AutoCompleteTextView) activity.findViewById(field)).setText(word);
        activity.findViewById(button).performClick();
    }

    @Test
    public void startCopiesTheDatabaseAndFillsBothSuggestionLists() {
        // Only create() runs here, so these checks hold right after onCreate, before start and
        // resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.getDatabasePath("sozluk.db").exists());
        ListAdapter english = ((AutoCompleteTextView) activity.findViewById(R.id.et)).getAdapter();
        ListAdapter turkish = ((AutoCompleteTextView) activity.findViewById(R.id.et2)).getAdapter();
        // Both suggestion lists hold the 12 words of their tables, with apple and elma first.
        assertEquals(12, english.getCount());
        assertEquals("apple", english.getItem(0));
        assertEquals(12, turkish.getCount());
        assertEquals("elma", turkish.getItem(0));
        assertNotNull(activity.findViewById(R.id.oklar).getAnimation());
        assertTrue(((ViewGroup) activity.findViewById(R.id.reklam)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void cardsSwitchTheSearchRow() {
        // The second card shows the Turkish row rela2 and hides rela1 as INVISIBLE, keeping its
        // space; the first card reverses it.
        activity.findViewById(R.id.bankcardId2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rela2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rela1).getVisibility());
        activity.findViewById(R.id.bankcardId).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rela1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rela2).getVisibility());
    }

    @Test
    public void englishWordOpensItsEntryByButtonKeyOrSuggestion() {
        search(activity, R.id.et, "house", R.id.bul);
        opened(activity, sozluk.class, 3, 0);
        // A hit also finishes the main screen.
        assertTrue(activity.isFinishing());

        MainActivity keys = Robolectric.setupActivity(MainActivity.class);
        AutoCompleteTextView et = keys.findViewById(R.id.et);
        // "Book" with a capital still reaches Id 2, so the lookup ignores case; the keyboard's
        // search action does what the button does.
        et.setText("Book");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        opened(keys, sozluk.class, 2, 0);

        MainActivity suggestion = Robolectric.setupActivity(MainActivity.class);
        pick(suggestion.findViewById(R.id.et), "car");
        opened(suggestion, sozluk.class, 12, 0);
    }

    @Test
    public void unknownEnglishWordGivesNot3AndOpensNothing() {
        search(activity, R.id.et, "xyz", R.id.bul);
        assertEquals(activity.getString(R.string.not3), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void turkishWordOpensItsEntryByButtonKeyOrSuggestion() {
        activity.findViewById(R.id.bankcardId2).performClick();
        search(activity, R.id.et2, "köpek", R.id.bul2);
        // Turkish hits open sozlukik with hangisi 1; köpek is Id 6.
        opened(activity, sozlukik.class, 6, 1);

        MainActivity keys = Robolectric.setupActivity(MainActivity.class);
        keys.findViewById(R.id.bankcardId2).performClick();
        AutoCompleteTextView et2 = keys.findViewById(R.id.et2);
        et2.setText("su");
        et2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        opened(keys, sozlukik.class, 4, 1);

        MainActivity suggestion = Robolectric.setupActivity(MainActivity.class);
        suggestion.findViewById(R.id.bankcardId2).performClick();
        pick(suggestion.findViewById(R.id.et2), "ağaç");
        opened(suggestion, sozlukik.class, 11, 1);

        MainActivity miss = Robolectric.setupActivity(MainActivity.class);
        // This search uses et2 and bul2 without switching cards first, so a miss is reported even
        // from the hidden row.
        search(miss, R.id.et2, "xyz", R.id.bul2);
        assertEquals(miss.getString(R.string.not3), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(miss).getNextStartedActivity());
    }

    static Dialog openMenu(Activity activity) {
        // altmenu opens the side menu as a Dialog, and the latest dialog shown is taken as that
        // menu.
        activity.findViewById(R.id.altmenu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void sideMenuOpensEachScreen() {
        Class<?>[] screens = {MainActivity.class, sozluk.class, sozlukik.class, favori.class, diger.class};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        // -1 marks screens sent no "hangisi", matching getIntExtra's default; the entry screens
        // must also get "esma" 0.
        int[] hangisi = {-1, 0, 1, 0, -1};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            openMenu(main).findViewById(buttons[i]).performClick();
            Intent intent = next(main, screens[i]);
            assertEquals(hangisi[i], intent.getIntExtra("hangisi", -1));
            if (screens[i] == sozluk.class || screens[i] == sozlukik.class) {
                assertEquals(0, intent.getIntExtra("esma", -1));
            }
            // Every menu target except diger finishes the main screen; diger keeps it for Back.
            assertEquals(screens[i] != diger.class, main.isFinishing());
        }
    }
}
