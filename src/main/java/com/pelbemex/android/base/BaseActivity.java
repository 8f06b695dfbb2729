/*
 * Base screen for the app: it wraps each subclass layout in a shared frame with a toolbar, title
 * and loader, and handles Google sign-in through Firebase. A KoritaSignIn event starts the Google
 * sign-in screen, and onActivityResult passes the account to firebaseAuthWithGoogle. That method
 * signs in, links an anonymous user, or leaves an existing user as is, then posts UserAuth.
 * Sign-out, location permission requests and sign-in arrive as EventBus events, which the
 * @Subscribe methods receive once the activity is registered with the default bus. The current
 * Firebase user is copied into FirebaseAuthManager on every start and after each successful
 * sign-in.
 */
package com.pelbemex.android.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityBaseBinding;
import com.pelbemex.android.premium.R;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.user.FirebaseAuthManager;
import com.pelbemex.android.utils.KoritaEvents;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends AppCompatActivity implements CannonInterface {

    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LOCATION = 501;
    /**
     * Holds the toolbar, title, loader and content container. It is created in onCreate, so
     * setTitle, showLoader and the setContentView overrides must not be called before that.
     */
    protected ActivityBaseBinding baseBinding;
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth auth;

    /**
     * Shows the back arrow as the toolbar's home button. Its clicks are handled in
     * onOptionsItemSelected, which calls onBackPressed.
     */
    protected void addBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icn_back_toolbar);
        }
    }

    /**
     * A scroll flag value of 0 keeps the toolbar pinned instead of letting it scroll off with the
     * content.
     */
    protected void disableToolBarScroll() {
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) baseBinding.toolbar.getLayoutParams();
        toolbarLayoutParams.setScrollFlags(0);
    }

    @Override
    public void fire(String action) {
        ActivityCannon.INSTANCE.fire(action, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Remove app bar at the top of activity
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        View rootView = baseBinding.getRoot();
        // Goes through the delegate because this class overrides setContentView to insert views
        // into baseContent, which would not exist yet.
        getDelegate().setContentView(rootView);
        setSupportActionBar(baseBinding.toolbar);
        // Not null here because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //Set title for this activity based on the class name and fallback to AppName for no title
        //Use class name for getting a string from configs
        setTitle(ConfigsManager.string(this.getClass().getSimpleName().concat("Title"), ConfigsManager.string("AppName")));

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail();
        GoogleSignInOptions options = gso.build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, options);

        //Getting instance of firebase auth to use in onStart
        auth = FirebaseAuth.getInstance();

        // Records one tracking action per creation, named after the concrete activity class.
        trackAction(this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // Hides the loader before teardown so it does not stay visible for the next create of this
        // screen.
        removeLoader();
        super.onDestroy();
    }

    @Subscribe
    public void onLocationPermissionRequested(KoritaEvents.LocationEvent event) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, ConfigsManager.string("LocationPermissionMessage", getString(R.string.location_rationale)), BaseActivity.RC_LOCATION, perms);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Check if user is signed in (non-null) and set them to the singleton class
        FirebaseUser currentUser = auth.getCurrentUser();
        FirebaseAuthManager.getInstance().setUser(currentUser);
    }

    /**
     * Posts the hide to the UI thread, so this can be called from background threads. showLoader
     * changes the view directly and must be called on the UI thread.
     */
    public void removeLoader() {
        runOnUiThread(new LoaderHideRunnable(this));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getLayoutInflater().inflate(layoutResID, baseBinding.baseContent, true);
    }

    @Override
    public void setContentView(View view) {
        baseBinding.baseContent.addView(view);
    }

    @Override
    public AdView ad(String unitId, boolean interstitial) {
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        baseBinding.toolbarTitle.setText(title);
    }

    public void showLoader() {
        baseBinding.loader.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void signIn(KoritaEvents.KoritaSignIn ev) {
        // The result comes back in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Subscribe
    public void signOut(KoritaEvents.KoritaSignOut ev) {
        // Firebase sign-out happens at once. Clearing the shared user and posting UserAuth wait
        // for the Google sign-out task, through SignOutListener.
        auth.signOut();
        googleSignInClient.signOut().addOnCompleteListener(this, new SignOutListener(this));
    }

    protected void trackAction(String action) {
        FBClient.getInstance().trackAction(action);
    }

    /**
     * Chooses between three cases: with no Firebase user it signs in with the Google credential;
     * with an anonymous user it links the credential to that user; otherwise it only posts
     * UserAuth. Each branch posts UserAuth when it completes, whether it succeeded or failed.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {

        auth = FirebaseAuth.getInstance();
        // Only the ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);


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
                            trackAction("login_failure");
                            // If sign in fails, display a message to the user.
                            Log.w("TAG", "signInWithCredential:failure", task.getException());
                            Toast.makeText(BaseActivity.this, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                        }

                        EventBus.getDefault().post(new KoritaEvents.UserAuth());
                    });
        } else if (auth.getCurrentUser().isAnonymous()) {
            FirebaseUser currentUser = auth.getCurrentUser();
            // Linking keeps the anonymous account and attaches the Google identity to it. This
            // listener is not tied to the activity's lifecycle.
            Objects.requireNonNull(currentUser).linkWithCredential(credential)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("TAG", "signInWithCredential:success");
                            FirebaseUser user = auth.getCurrentUser();
                            FirebaseAuthManager.getInstance().setUser(user);
                            trackAction("login");
                        } else {
                            // If sign in fails, display a message to the user.
                            auth.signOut();
                            trackAction("login_failure");
                            Log.w("TAG", "signInWithCredential:failure", task.getException());
                            Toast.makeText(BaseActivity.this, "Authentication Failed. Please try again", Toast.LENGTH_SHORT).show();
                        }
                        EventBus.getDefault().post(new KoritaEvents.UserAuth());
                    });
        } else {
            EventBus.getDefault().post(new KoritaEvents.UserAuth());
        }


    }

    /**
     * Invoked by EasyPermissions when RC_LOCATION is fully granted. Subscribers learn of the grant
     * through LocationGrantedEvent.
     */
    @AfterPermissionGranted(BaseActivity.RC_LOCATION)
    private void locationPermissionGranted() {
        EventBus.getDefault().post(new KoritaEvents.LocationGrantedEvent());
    }

}
