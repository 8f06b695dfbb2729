/*
 * Builds what the app hands out when a user shares an article. shareDeepLink sends a given URL as
 * plain text through the system share chooser. createBranchShareLink asks the Branch SDK for a
 * short link that describes the article, and it returns the link through a URLShortenerInterface
 * callback. A caller can then pass that link to shareDeepLink. The two methods share no state.
 */
package com.pelbemex.android.branchdeeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelbemex.android.KoritaApplication;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.tracking.FBClient;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class Share {

    /**
     * Logs a "sharing" action first. The config string "ShareTitle" supplies both the intent
     * subject and the chooser title.
     */
    public static void shareDeepLink(Context context, String url) {
        FBClient.getInstance().trackAction("sharing");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ConfigsManager.string("ShareTitle"));
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(sendIntent, ConfigsManager.string("ShareTitle")));
    }

    public static void createBranchShareLink(String imageLink, final String articleUrl, String title, String description, final URLShortenerInterface responseListener) {
        // Returns silently, and the listener is never called, if the image, article URL or title
        // is empty. The description is not checked.
        if(TextUtils.isEmpty(imageLink) || TextUtils.isEmpty(articleUrl) || TextUtils.isEmpty(title)) {
            return;
        }
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
        // Every call sets the same fixed canonical identifier. The per-article value is the
        // canonical URL set below.
        branchUniversalObject.setCanonicalIdentifier("com/pelbemex/id");
        branchUniversalObject.setContentImageUrl(imageLink);
        branchUniversalObject.setTitle(title);
        branchUniversalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        branchUniversalObject.setCanonicalUrl(articleUrl);

        LinkProperties linkProperties = new LinkProperties();
        linkProperties.setFeature("sharing");
        linkProperties.addControlParameter("articleId", null);
        // Desktop clicks open the article URL. Android and iOS clicks go to store URLs read from
        // config, with the given defaults used when those keys are absent.
        linkProperties.addControlParameter("$desktop_url", articleUrl);
        linkProperties.addControlParameter("$android_url", ConfigsManager.getInstance().getString("PlayStoreUrl", "https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME"));
        linkProperties.addControlParameter("$ios_url", ConfigsManager.getInstance().getString("AppStoreUrl", "https://itunes.apple.com/us/app/news-magazine/idYOUR_APP_STORE_ID?ls=1&mt=8"));

        branchUniversalObject.generateShortUrl(KoritaApplication.getContext(), linkProperties, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                // The listener runs only when Branch reports no error, so a failed link gives the
                // caller no callback. A null URL without an error arrives as "".
                if (error == null) {
                    if (responseListener != null) {
                        responseListener.ready(url == null ? "" : url);
                    }
                }
            }
        });
    }

    public interface URLShortenerInterface {
        void ready(String url);
    }
}
