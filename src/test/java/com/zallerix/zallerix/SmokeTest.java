package com.zallerix.zallerix;

import static org.junit.Assert.*;

import android.view.View;
import com.zallerix.zallerix.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launches() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.view_splash).getVisibility());
        System.out.println(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
