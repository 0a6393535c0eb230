/*
 * Checks that the entry screen's diger button opens the about screen showing R.string.hakkinda and
 * leaves the entry screen running.
 */
package com.selrirex.ingsoz;

import static com.selrirex.ingsoz.MainActivityTest.follow;
import static com.selrirex.ingsoz.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigerTest {
    @Test
    public void digerButtonOpensTheTextAboutTheAppAndKeepsTheEntryForBack() {
        sozluk entry = open(sozluk.class, 1, 0);
        entry.findViewById(R.id.diger).performClick();
        diger other = follow(entry, diger.class);
        // The first child of the content frame is the root of the inflated layout, which must be
        // the TextView itself.
        TextView text = (TextView) ((ViewGroup) other.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(other.getString(R.string.hakkinda), text.getText().toString());
        assertFalse(entry.isFinishing());
    }
}
