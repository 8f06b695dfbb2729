package com.pelbemex.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelbemex.android.onboarding.NewsListSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchSyncsThenOpensOnboarding() {
        Backend.start();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = Backend.nextStarted(first);
        assertEquals(NewsListSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
