/*
 * Robolectric tests for the screen that picks and orders the home lists, reached through an
 * ActivityCannon GOTO_HOME_EDIT fire string. Each test calls open(), which fires that string from
 * a plain host activity, builds NewsListSelectionActivity from the intent the host started, and
 * waits for its adapter. The shared controller and list fields then feed the row helpers, and
 * savedHome() reads back what HomeManager stored. The tests cover toggling, dragging and saving,
 * reset and back, a signed-in user who gets no dialog, and scrolling for an action argument.
 */
package com.pelbemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelbemex.android.base.KoritaItemTouchHelper;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.navigation.home.HomeManager;
import com.pelbemex.android.onboarding.NewsListSelectionActivity;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.utils.KoritaEvents;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 3: choosing the home lists. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Reassigned by every open() call, so after a second open() in one test both fields refer to
     * the new activity.
     */
    private ActivityController<NewsListSelectionActivity> controller;
    private RecyclerView list;

    /**
     * The varargs become the fire string's arguments; with none, no action is passed. The activity
     * is built from the intent the host actually started, so it gets the same extras the app
     * passes.
     */
    private NewsListSelectionActivity open(String... action) throws Exception {
        Backend.sync();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCannon.INSTANCE.fire(ActivityCannon.buildFire("GOTO_HOME_EDIT", action), host);
        controller = Robolectric.buildActivity(NewsListSelectionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        list = controller.get().findViewById(R.id.recycler_view);
        // The adapter is set after setup returns, so without this wait the row helpers would meet
        // a null adapter.
        Backend.waitFor(() -> list.getAdapter() != null);
        return controller.get();
    }

    /**
     * RecyclerView only binds holders for rows that fit the measured height, so the height passed
     * here decides which positions findViewHolderForAdapterPosition can return.
     */
    private void layout(int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    /**
     * The 4000 px layout binds every position the tests use (up to 14); a position left unbound
     * would give a null holder and throw on itemView.
     */
    private View row(int position) {
        layout(4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.checkbox)).isChecked();
    }

    /**
     * loadHome answers through a callback that can run later; each delivery is added to the list,
     * and the first one is returned once it arrives.
     */
    private static List<HomeViewModel> savedHome() {
        List<List<HomeViewModel>> home = new ArrayList<>();
        HomeManager.getInstance().loadHome(home::add);
        Backend.waitFor(() -> !home.isEmpty());
        return home.get(0);
    }

    @Test
    public void toggleReorderAndSaveMakeTheHome() throws Exception {
        NewsListSelectionActivity activity = open();
        // With no signed-in user a dialog is shown on open; the signed-in test checks that none is
        // added.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The current home (10 lists) comes first and checked, then the 5 other lists unchecked.
        assertEquals(15, list.getAdapter().getItemCount());
        // Row 0 is the first list of the current home; rows 0 to 9 are the home, rows 10 to 14 the
        // rest.
        assertEquals("Weather", title(row(0)));
        assertTrue(checked(row(9)));
        assertFalse(checked(row(10)));

        // Unchecks the first home list and checks the first list not on home; the wait covers the
        // toggles being applied after the clicks.
        row(0).performClick();
        row(10).performClick();
        Backend.waitFor(() -> !checked(row(0)) && checked(row(10)));

        // Dragging the second list to the top.
        new KoritaItemTouchHelper(activity, (KoritaItemTouchHelper.ItemTouchHelperInterface) list.getAdapter(), true, false)
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // After moving position 1 to 0, row 1 holds the now unchecked Weather list, which the save
        // drops, so row 2 is the one expected second in the saved home.
        String second = title(row(2));
        String newList = title(row(10));

        // The right-hand text saves the selection, starts NavigationActivity and sets the
        // onboarding flag in preferences.
        activity.findViewById(R.id.right_text).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.getSharedPreferences("Korita", Context.MODE_PRIVATE).getBoolean("onboarding", false));
        List<HomeViewModel> saved = savedHome();
        // 10 = the ten home lists, minus the unchecked Weather, plus the newly checked list, which
        // is saved last.
        assertEquals(10, saved.size());
        assertEquals("Larkspur Gazette", saved.get(0).prettyName());
        assertEquals(second, saved.get(1).prettyName());
        assertEquals(newList, saved.get(9).prettyName());
    }

    @Test
    public void resetBringsBackTheDefaultHomeAndBackGoesHome() throws Exception {
        NewsListSelectionActivity activity = open();
        row(0).performClick();
        activity.findViewById(R.id.right_text).performClick();
        // Unchecking one of ten and saving leaves 9, so the reset below has something to restore.
        assertEquals(9, savedHome().size());

        activity = open();
        // Row 14, the last one, is a list not on the saved home.
        assertFalse(checked(row(14)));
        // The inner right-hand text resets to the default home: both the saved home and the
        // rebuilt list go back to 10 checked lists with Weather first.
        activity.findViewById(R.id.right_text_inner).performClick();
        Backend.waitFor(() -> savedHome().size() == 10);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 15 && "Weather".equals(title(row(0))) && checked(row(0)));

        // Back starts NavigationActivity and finishes this screen instead of only closing it.
        activity.onBackPressed();
        assertEquals(NavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInUserGetsNoSheetAndASignInEventReloads() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        // The count is taken before open() so that an equal count afterwards shows no dialog was
        // shown for a signed-in user.
        int dialogs = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Clearing the adapter makes the wait meaningful: only a reload triggered by the UserAuth
        // event sets one again.
        list.setAdapter(null);
        EventBus.getDefault().post(new KoritaEvents.UserAuth());
        Backend.waitFor(() -> list.getAdapter() != null);
        // Signing out keeps the anonymous user from reaching the tests that expect the dialog.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void anActionScrollsToTheFirstListNotOnHome() throws Exception {
        // With the action "news", a 300 px layout binds only a few rows, so a holder at position
        // 10, the first list not on home, exists only if the screen scrolled there.
        open("news");
        layout(300);
        assertTrue(list.findViewHolderForAdapterPosition(10) != null);
    }
}
