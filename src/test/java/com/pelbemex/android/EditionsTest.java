/*
 * Drives the editions screen the way the app reaches it: a GOTO_EDITION fire from a plain host
 * activity yields the intent that builds EditionsActivity. The list is then laid out at a fixed
 * size and its first row is clicked. The test checks the stored edition, language and country
 * code, the move of the country-specific most-popular topic subscription, and the restart intent.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.edition.EditionsActivity;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the editions list; a pick stores the edition and restarts the app on it. */
@RunWith(RobolectricTestRunner.class)
public class EditionsTest {

    @Test
    public void pickingAnEditionStoresItAndRestarts() throws Exception {
        Backend.sync();
        // Turns the most-popular notifications on and subscribes the GB topic, so the edition
        // change has a subscription to move to the new country.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("MostPopularTopic_", true).apply();
        FirebaseMessaging.getInstance().subscribeToTopic("MostPopularTopic_GB");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_EDITION"), host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        EditionsActivity editions = Robolectric.buildActivity(EditionsActivity.class, intent).setup().get();

        RecyclerView list = editions.findViewById(R.id.recycler_view);
        // Measuring and laying out by hand at 480×800 makes the RecyclerView create its row views;
        // without this step getChildCount would be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Three edition rows are laid out, and the first one is the edition the click below
        // selects.
        assertEquals(3, list.getChildCount());
        View greece = list.getChildAt(0);
        assertEquals("Ελλάδα", ((TextView) greece.findViewById(R.id.name)).getText().toString());

        greece.performClick();
        assertEquals("gr", EditionManager.getEdition());
        assertEquals("el", EditionManager.getLanguage());
        assertEquals("GR", EditionManager.getCountryCode());
        // The topic name ends in the country code, so after the pick the GR topic is subscribed
        // and the GB topic is dropped.
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GR"));
        assertTrue(!FirebaseMessaging.getSubscribedTopics().contains("MostPopularTopic_GB"));
        Intent restart = shadowOf(editions).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent clears the old task, so FirstActivity
        // starts anew on the chosen edition.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
