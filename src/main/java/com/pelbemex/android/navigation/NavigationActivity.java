/*
 * Hosts the bottom-navigation screen. Tab numbers (0 papers, 1 home, 2 news list, 3 videos, 4
 * more) map to menu item ids through itemId. selectTab maps a chosen item back to a number, sets
 * the title and toolbar buttons, and swaps the matching fragment into the container. EventBus
 * subscriptions, live between onStart and onStop, handle comment, sheet, location, sign-in and
 * sign-out requests. Banners made on demand by ad() share one list that the lifecycle methods
 * pause, resume and finally destroy. Google sign-in results come back through onActivityResult
 * under code 9001 and are handed to Firebase.
 */
package com.pelbemex.android.navigation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.Constants;
import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.base.ArticleActivityInterface;
import com.pelbemex.android.base.CannonInterface;
import com.pelbemex.android.base.ItemMoreBottomSheet;
import com.pelbemex.android.bookmarks.BookmarksManager;
import com.pelbemex.android.branchdeeplink.Share;
import com.pelbemex.android.comment.CommentActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.customviews.ArticleInfoBottomSheet;
import com.pelbemex.android.databinding.ActivityNavigationBinding;
import com.pelbemex.android.databinding.AlertPrivacyNoticeBinding;
import com.pelbemex.android.model.article.Article;
import com.pelbemex.android.navigation.home.HomeScreenFragment;
import com.pelbemex.android.navigation.more.MoreFragment;
import com.pelbemex.android.navigation.newslist.NewsListFragment;
import com.pelbemex.android.navigation.papers.PapersFragment;
import com.pelbemex.android.navigation.videos.VideosFragment;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.user.FirebaseAuthManager;
import com.pelbemex.android.utils.KoritaEvents;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NavigationActivity extends AppCompatActivity
        implements CannonInterface, NavigationActivityInterface, ArticleActivityInterface {

    /**
     * The current tab number. It is saved across recreation and compared with 1 (home) by the back
     * handling and by selectTab.
     */
    private int tab = 1;

    /**
     * Also the fallback when a saved state bundle lacks the tab key, so that case restores papers
     * rather than home.
     */
    static final int PAPERS_TAB = 0;

    private FirebaseAuth auth;

    /**
     * Public so that helper classes in this package, such as LoaderHider, can reach the views.
     */
    public ActivityNavigationBinding binding;

    /**
     * Stays false until onCreate ends. selectTab posts ScrollToTop for a repeated home choice only
     * once this is true, so a selection made during onCreate still builds the fragment.
     */
    boolean loaded = false;

    /**
     * Every banner made by loadBannerAd, in creation order. The lifecycle methods pause and resume
     * them, and onDestroy removes and destroys each one.
     */
    private List<AdView> ads = new ArrayList<>();

    /**
     * Set by setHomeScreenState and cleared on every pause, so a stored state lasts only until the
     * activity next pauses.
     */
    private Parcelable homeScreenState;

    private BottomNavigationView.OnNavigationItemSelectedListener listener =
            new BottomNavListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Attached before the setSelectedItemId call below, so the first selection also goes
        // through this listener.
        binding.navigation.setOnNavigationItemSelectedListener(listener);

        trackAction(this.getClass().getSimpleName());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setTitle(ConfigsManager.string(ConfigsManager.string("AppName")));

        // Without a tab extra, as from a link, home opens.
        int tab = getIntent().getIntExtra("NAVIGATION_DEFAULT",1);
        // A saved bundle takes precedence over the intent extra. Rotating on the videos tab (3)
        // restores 3 even if the intent asked for another tab.
        if (savedInstanceState!=null){
            tab = savedInstanceState.getInt("NAVIGATION_DEFAULT",PAPERS_TAB);
        }
        this.tab = tab;
        // Converts the tab number to its menu id. Unknown numbers land on home.
        binding.navigation.setSelectedItemId(itemId(tab));

        SharedPreferences prefs =
                getSharedPreferences("Korita", Context.MODE_PRIVATE);
        // The notice keeps appearing on each launch until the PRIVACY_NOTICE flag is true. Because
        // the dialog cannot be cancelled, only its buttons close it.
        boolean privacyNotShown = !prefs.getBoolean(Constants.PRIVACY_NOTICE,false);
        if (privacyNotShown) {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            AlertPrivacyNoticeBinding binding = AlertPrivacyNoticeBinding.inflate(
                    LayoutInflater.from(this),
                    null,
                    false
            );
            binding.more.setOnClickListener(new PrivacyNoticeClickListener(this));
            binding.ok.setOnClickListener(new PrivacyAcceptListener(this,dialog));
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.show();
        } else {
            SharedPreferences mPrefs =
                    getSharedPreferences("Korita", Context.MODE_PRIVATE);
            // The review prompt needs all four conditions: not yet rated, notice accepted, more
            // than one launch, and a roll below 40.
            boolean appRated = mPrefs.getBoolean(Constants.APP_RATED,false);
            boolean privacyShown = mPrefs.getBoolean(Constants.PRIVACY_NOTICE,false);
            SharedPreferences appPrefs =
                    KoritaApplication.getContext().getSharedPreferences(
                            "Korita",
                            Context.MODE_PRIVATE);
            int launches = appPrefs.getInt("AppInitLaunch",0);
            // nextInt(99) gives 0 to 98, so random runs from 1 to 99. The test random<40 passes
            // for 39 of those 99 values, or about 39% of launches.
            int random = new Random().nextInt(99) + 1;
            if (!appRated && privacyShown && launches>1 && random<40){
                ReviewManager manager = ReviewManagerFactory.create(this);
                // The review flow request is asynchronous. Its result goes to ReviewRequest
                // together with the same manager.
                manager.requestReviewFlow()
                        .addOnCompleteListener(new ReviewRequest(this,manager));
            }
        }

        binding.leftIcon.setOnClickListener(new SearchClickListener(this));

        binding.edit.setOnClickListener(new HomeEditClickListener(this));

        // Set last, so that every selection made while onCreate runs counts as the first load.
        loaded = true;
    }

    private int itemId(int tab) {
        // The default label sits on the home case, so any number outside 0 to 4, such as 7, falls
        // through to navigation_home.
        switch (tab){
            case PAPERS_TAB:
                return R.id.navigation_papers;
            default:
            case 1:
                return R.id.navigation_home;
            case 2:
                return R.id.navigation_news_list;
            case 3:
                return R.id.navigation_videos;
            case 4:
                return R.id.navigation_more;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the @Subscribe handlers to the time
        // the activity is started.
        EventBus.getDefault().register(this);

        // Starts a Branch session using the data URI from the launching intent, with the result
        // going to BranchLinkListener.
        Branch.getInstance()
                .initSession(new BranchLinkListener(this),getIntent().getData(),this);
    }

    /**
     * Builds a banner with the home_banner unit id and the given tag. It is added to the list
     * before loading starts, so a later ad() call finds it by tag even while its request is still
     * in flight.
     */
    private void loadBannerAd(String tag, AdSize size){
        AdView adView = new AdView(this);
        adView.setAdSize(size);
        adView.setAdUnitId(getResources().getString(R.string.home_banner));
        adView.setTag(tag);
        ads.add(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The 501 here matches the request code used in onLocationPermissionRequested. EasyPermissions
     * runs this method after the grant once onRequestPermissionsResult forwards the result.
     */
    @AfterPermissionGranted(501)
    private void locationPermissionGranted() {
        EventBus.getDefault().post(new KoritaEvents.LocationGrantedEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();

        homeScreenState = null;

        // Pauses every banner in the list through AdPauseConsumer.
        ads.forEach(AdPauseConsumer.INSTANCE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Time in milliseconds since the configs were last updated. Past 300000 ms (five minutes),
        // the configs are downloaded again on resume.
        long lastUpdate = System.currentTimeMillis() - ConfigsManager.CONFIGS_LAST_UPDATE_TIME;
        boolean updateNeeded = lastUpdate>300000L;
        if (updateNeeded) ConfigsManager.getInstance().downloadConfigurations();

        ads.forEach(AdResumer.RESUMER);
    }

    @Override
    protected void onDestroy() {
        // The loader is hidden through the main-thread queue.
        runOnUiThread(new LoaderHider(this));
        // The item listener is dropped and detached, so the navigation view no longer calls into
        // this activity.
        listener = null;
        binding.navigation.setOnNavigationItemSelectedListener(null);

        // Takes banners from the front until the list is empty. Each one is detached from its
        // parent when it has one, then paused and destroyed.
        while (!ads.isEmpty()){
            AdView view = ads.remove(0);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent!=null) {
                parent.removeView(view);
            }
            view.pause();
            view.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same key that onCreate reads back.
        outState.putInt("NAVIGATION_DEFAULT",tab);
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void openComments(KoritaEvents.CommentEvent event) {
        Intent i = new Intent(this,CommentActivity.class);
        i.putExtra("article", event.getItem());
        startActivity(i);
    }

    @Subscribe
    public void onLocationPermissionRequested(KoritaEvents.LocationEvent event) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // If the permission is already held, nothing is requested and no LocationGrantedEvent is
        // posted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            return;
        } else {
            // The rationale text comes from the config key LocationPermissionMessage, with
            // location_rationale passed as the second argument.
            EasyPermissions.requestPermissions(this,
                    ConfigsManager.string("LocationPermissionMessage",
                            getString(R.string.location_rationale)),
                    501, perms);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.toolbarTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab first returns to home. Only back pressed on home leaves the
        // activity.
        if (tab!=1) {
            binding.navigation.setSelectedItemId(itemId(1));
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the request code that signIn starts the Google sign-in screen with.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("TAG", "Google sign in failed", e);
            }
        }
    }

    /**
     * Handles three cases. With no current user, it signs in with the Google credential. With an
     * anonymous user, it links the credential to that account, and on failure signs out. With a
     * user already signed in normally, it only notifies. Every path ends by posting UserAuth,
     * after completion in the async cases.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        auth = FirebaseAuth.getInstance();
        // The ID token exists only because signIn asked for requestIdToken.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        if (auth.getCurrentUser() == null) {
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("TAG", "signInWithCredential:success");
                            FirebaseUser user = auth.getCurrentUser();
                            FirebaseAuthManager.getInstance().setUser(user);
                            trackAction("login");
                        } else {
                            // If sign in fails, display a message to the user.
                            trackAction("login_failure");
                            Log.w("TAG", "signInWithCredential:failure", task.getException());
                            Toast.makeText(this, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                        }
                        EventBus.getDefault().post(new KoritaEvents.UserAuth());
                    });
        } else if (auth.getCurrentUser().isAnonymous()) {
            FirebaseUser currentUser = auth.getCurrentUser();
            currentUser.linkWithCredential(credential).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d("TAG", "signInWithCredential:success");
                    FirebaseUser user = auth.getCurrentUser();
                    FirebaseAuthManager.getInstance().setUser(user);
                    trackAction("login");
                } else {
                    // A failed link signs the anonymous user out as well, so afterwards there is
                    // no current user at all.
                    auth.signOut();
                    // If sign in fails, display a message to the user.
                    trackAction("login_failure");
                    Log.w("TAG", "signInWithCredential:failure", task.getException());
                    Toast.makeText(this, "Authentication Failed. Please try again", Toast.LENGTH_SHORT).show();
                }
                EventBus.getDefault().post(new KoritaEvents.UserAuth());
            });
        } else {
            EventBus.getDefault().post(new KoritaEvents.UserAuth());
        }
    }


    @Override
    public void fire(String action) {
        ActivityCannon.INSTANCE.fire(action,this);
    }

    /**
     * Works in two steps: the menu id sets tab, then tab picks the title and fragment. An item id
     * not listed here leaves tab as it was, so the current tab's fragment is rebuilt.
     */
    public boolean selectTab(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // Choosing home while home is already shown, after loading, only scrolls it to the
                // top. No new fragment is made.
                if (loaded && tab==1){
                    EventBus.getDefault().post(new KoritaEvents.ScrollToTop());
                    return true;
                }
                tab = 1;
                break;
            case R.id.navigation_videos:
                tab = 3;
                break;
            case R.id.navigation_news_list:
                tab = 2;
                break;
            case R.id.navigation_papers:
                tab = PAPERS_TAB;
                break;
            case R.id.navigation_more:
                tab = 4;
                break;
        }
        NavigationFragment fragment;
        switch (tab){
            case PAPERS_TAB:
                setTitle(ConfigsManager.string("PapersTitle"));
                fragment = new PapersFragment();
                break;
            case 1:
                setTitle(ConfigsManager.string("AppName"));
                fragment = new HomeScreenFragment();
                break;
            case 2:
                setTitle(ConfigsManager.string("NewsListTitle"));
                fragment = new NewsListFragment();
                break;
            case 3:
                setTitle(ConfigsManager.string("VideoTitle"));
                fragment = new VideosFragment();
                break;
            case 4:
                setTitle(ConfigsManager.string("MoreTitle"));
                fragment = new MoreFragment();
                break;
            // Reached only if tab holds a number outside 0 to 4. It returns with the title,
            // buttons and fragment unchanged.
            default:
                return true;
        }

        // The search icon and edit button appear only on home. INVISIBLE hides them but keeps
        // their space in the toolbar layout.
        if (tab == 1){
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.edit.setText(ConfigsManager.string("EditHome","Edit"));
            binding.edit.setVisibility(View.VISIBLE);
        } else {
            binding.edit.setText(null);
            binding.leftIcon.setVisibility(View.INVISIBLE);
            binding.edit.setVisibility(View.INVISIBLE);
        }

        // The swap is skipped while finishing. commitAllowingStateLoss lets the replace go through
        // even after the state has been saved, where a plain commit would throw.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.container.getId(), fragment, String.valueOf(tab))
                    .commitAllowingStateLoss();

            String fragmentName = fragment.getClass().getSimpleName();
            FBClient.getInstance().getFirebaseAnalyticsInstance()
                    .setCurrentScreen(this, fragmentName, fragmentName);
        }
        return true;
    }

    @Override
    public void showLoader(){
        binding.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLoader() {
        // Goes through runOnUiThread, unlike showLoader, so it may be called from a background
        // thread.
        runOnUiThread(new LoaderHider(this));
    }

    @Subscribe
    public void openItemMore(KoritaEvents.ArticleMoreEvent moreEvent) {
        ItemMoreBottomSheet bottomSheetFragment = ItemMoreBottomSheet
                .newInstance(moreEvent.getItem());
        bottomSheetFragment.show(getSupportFragmentManager(), "bottom_sheet_more_fragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void trackAction(String action) {
        FBClient.getInstance().trackAction(action);
    }

    @Subscribe
    public void signIn(KoritaEvents.KoritaSignIn signIn) {
        // Configure Google Sign In
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, builder.build());
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), 9001);
    }

    @Subscribe
    public void signOut(KoritaEvents.KoritaSignOut signOut){
        // auth is set only once firebaseAuthWithGoogle has run, so it is fetched here when still
        // null.
        if (auth == null) {
            auth = FirebaseAuth.getInstance();
        }
        auth.signOut();
    }

    @Override
    public void commentItem(Article item) {
        Intent i = new Intent(this, CommentActivity.class);
        i.putExtra("article", item);
        startActivity(i);
    }

    @Override
    public void shareItem(Article item) {
        if (!TextUtils.isEmpty(item.getArticleAction())){
            // The slug is the third "::" part, so "a::b::c" gives "c". With fewer than three
            // parts, or an empty action, nothing is shared.
            String[] parts = item.getArticleAction().split("::");
            if (parts.length>2){
                String slug = parts[2];
                Share.createBranchShareLink(item.getImage(), slug, item.getTitle(), null,
                        new ShareUrlCallback(this));
            }
        }
    }

    @Override
    public void saveItem(Article item) {
        // Toggles the bookmark: an item already saved is deleted, otherwise it is saved.
        if (BookmarksManager.getInstance().contains(item)){
            BookmarksManager.getInstance().deleteItem(item);
        } else {
            BookmarksManager.getInstance().saveItem(item);
        }
    }

    @Subscribe
    public void openArticleInfo(KoritaEvents.ArticleInfoEvent event) {
        ArticleInfoBottomSheet bsd = ArticleInfoBottomSheet.newInstance(event.getItem());
        bsd.show(getSupportFragmentManager(), "bottom_sheet_info_fragment");
    }

    /**
     * Serves banners by tag and loads one ahead. The tag needs an integer after its first colon,
     * as in "ad:2"; otherwise parseInt throws. If a matching banner exists, the next tag ("ad:3")
     * is loaded when not already in the list, and the existing banner is returned. Otherwise a
     * banner for the tag starts loading and null is returned, so the caller gets a view only on a
     * later call.
     */
    @Override
    public AdView ad(String tag, boolean load) {
        Optional<AdView> possible = ads.stream()
                .filter(new RequestedAdMatcher(tag))
                .findFirst();
        if (possible.isPresent()){
            int currentIndex = Integer.parseInt(tag.split(":")[1]);
            int newIndex = currentIndex+1;
            String newTag = "ad:" + newIndex;

            Optional<AdView> exist = ads.stream()
                    .filter(new AdTagMatcher(newTag))
                    .findFirst();
            if (!exist.isPresent()){
                loadBannerAd(newTag,AdSize.MEDIUM_RECTANGLE);
            }

            return possible.get();
        } else {
            loadBannerAd(tag,AdSize.MEDIUM_RECTANGLE);
            return null;
        }
    }

    @Override
    public void setHomeScreenState(Parcelable state){
        homeScreenState = state;
    }

    @Override
    public Parcelable getHomeScreenState(){
        return homeScreenState;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
