/*
 * Handles the result of a Branch session start. It drops errors and sessions not opened from a
 * clicked link, then parses the referring parameters into a BranchModel with Gson. A non-empty
 * article id opens comments for that article; otherwise a valid canonical URL is opened in the web
 * screen and tracked.
 */
package com.pelbemex.android.navigation;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.branchdeeplink.model.BranchModel;
import com.pelbemex.android.tracking.FBClient;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public final class BranchLinkListener implements Branch.BranchReferralInitListener {
    public final NavigationActivity activity;

    public BranchLinkListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitFinished(JSONObject referringParams, BranchError error) {
        final ActivityCannon cannon = ActivityCannon.INSTANCE;
        //failed to load branch deep links
        if(error != null){
            return;
        }
        // Null parameters are parsed as an empty JSON object, so Gson still builds a model and the
        // click check below decides.
        String jsonString = (referringParams == null) ? "{}" : referringParams.toString();
        BranchModel branchModel = new Gson().fromJson(jsonString, BranchModel.class);
        if(branchModel == null || !branchModel.isClickedBranchLink()){
            return;
        }
        // An article id wins over a canonical URL when both are present.
        if(!TextUtils.isEmpty(branchModel.getArticleId())){
            cannon.fire(ActivityCannon.buildFire("GOTO_COMMENTS", branchModel.getArticleId()), activity);
        } else if(branchModel.get$canonicalUrl() != null && URLUtil.isValidUrl(branchModel.get$canonicalUrl())){
            // isValidUrl runs only after the null check, so a missing URL falls through to the
            // final branch.
            Log.i("Branch link launched ", branchModel.get$canonicalUrl());
            cannon.fire(ActivityCannon.buildFire("GOTO_WEB",branchModel.get$canonicalUrl()), activity);
            FBClient.getInstance().trackEvent("branch_url_launched");
        } else {
            Log.i("Branch deep link", error != null ? error.getMessage() : "");
        }
    }
}
