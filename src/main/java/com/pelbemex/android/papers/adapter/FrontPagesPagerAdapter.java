/*
 * Supplies one page per PapersTab. Tab titles are copied once in the constructor, so the page
 * count stays fixed at the number of tabs given then. Each page is a new FrontPageFragment whose
 * arguments carry the tab's type under Constants.GROUP_ID.
 */
package com.pelbemex.android.papers.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelbemex.android.Constants;
import com.pelbemex.android.model.frontpages.PapersTab;
import com.pelbemex.android.papers.fragment.FrontPageFragment;

import java.util.List;

public class FrontPagesPagerAdapter extends FragmentPagerAdapter {

    private List<PapersTab> items;
    private String[] tabsTitle;

    public FrontPagesPagerAdapter(List<PapersTab> items, FragmentManager fm) {
        super(fm);
        this.items = items;
        tabsTitle = new String[items.size()];
        for(int i = 0; i < tabsTitle.length; i++){
            tabsTitle[i] = this.items.get(i).getTitle();
        }
    }

    @Override
    public int getCount() {
        return tabsTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The tab type serves as the group id that FrontPagesManager keys its lists by.
        String groupId = items.get(position).getType();
        Fragment frontPageFragment = new FrontPageFragment();
        Bundle args = new Bundle();
        args.putString(Constants.GROUP_ID, groupId);
        frontPageFragment.setArguments(args);
        return frontPageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabsTitle[position];
    }
}
