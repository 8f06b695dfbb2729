/*
 * Handles a tap on a news-list cell. Three model types, "mostread", "papers" and
 * "weatherCollection", each pass a command built from a fixed string to ActivityCannon along with
 * the fragment's activity.
 */
package com.pelbemex.android.navigation.newslist;

import android.content.Intent;
import android.view.View;

import com.pelbemex.android.ActivityCannon;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.source.SourceActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final NewsListFragment fragment;
    public final HomeViewModel model;

    public ItemClickListener(NewsListFragment fragment, HomeViewModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override public final void onClick(View view) {
        ActivityCannon cannon = ActivityCannon.INSTANCE;
        switch (model.type) {
            case "mostread":
                cannon.fire(ActivityCannon.buildFire("GOTO_MOST_READ"), fragment.getActivity());
                break;
            case "papers":
                cannon.fire(ActivityCannon.buildFire("GOTO_PAPERS"), fragment.getActivity());
                break;

            case "weatherCollection":
                cannon.fire(ActivityCannon.buildFire("GOTO_WEATHER"), fragment.getActivity());
                break;
            // Any other type opens SourceActivity with the tapped model under the "MODEL" extra.
            default:
                Intent intent = new Intent(fragment.getContext(), SourceActivity.class);
                intent.putExtra("MODEL", model);
                fragment.getActivity().startActivity(intent);
                break;
        }
    }
}
