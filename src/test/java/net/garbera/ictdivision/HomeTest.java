package net.garbera.ictdivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    MainActivity home;

    @Before
    public void setUp() {
        Site.use();
        home = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void homeShowsKeyPersonsAndOpensTheTappedOne() throws Exception {
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_main);
        Site.waitFor(() -> list.getChildCount() == 2);
        System.out.println(Site.texts(list));
        assertTrue(Site.texts(list).contains("|Karim Hossain|Secretary"));
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(KeyPersonDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("KEY_ID"));
    }
}
