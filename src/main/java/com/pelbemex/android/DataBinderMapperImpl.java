/*
 * Turns an inflated root view and its layout resource id into the matching generated binding
 * object for this app's data-binding layouts, and answers the other lookups a DataBinderMapper
 * subclass must provide. A static table maps each layout resource id to a local number from 1 to
 * 82. getDataBinder reads that number, checks the view's tag against the one literal expected for
 * that layout, and constructs the binding class, using two switches split at 50. getLayoutId goes
 * the other way, from a tag string to a resource id, through a map built on first use, and
 * convertBrIdToString resolves the two binding variable ids this mapper knows. Both tables take
 * their resource ids from the same R class, so an id resolved by getLayoutId leads getDataBinder
 * to the case that accepts that same tag.
 */
package com.pelbemex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbemex.android.databinding.ActivityBaseBindingImpl;
import com.pelbemex.android.databinding.ActivityBookmarksBindingImpl;
import com.pelbemex.android.databinding.ActivityCommentBindingImpl;
import com.pelbemex.android.databinding.ActivityConfigurationsBindingImpl;
import com.pelbemex.android.databinding.ActivityContactUsBindingImpl;
import com.pelbemex.android.databinding.ActivityEditHomeBindingImpl;
import com.pelbemex.android.databinding.ActivityEditionsBindingImpl;
import com.pelbemex.android.databinding.ActivityFirstBindingImpl;
import com.pelbemex.android.databinding.ActivityFrontPageZoomBindingImpl;
import com.pelbemex.android.databinding.ActivityFrontPagesBindingImpl;
import com.pelbemex.android.databinding.ActivityNavigationBindingImpl;
import com.pelbemex.android.databinding.ActivityNewsListSelectionBindingImpl;
import com.pelbemex.android.databinding.ActivityPapersBindingImpl;
import com.pelbemex.android.databinding.ActivitySearchBindingImpl;
import com.pelbemex.android.databinding.ActivitySourceBindingImpl;
import com.pelbemex.android.databinding.ActivityWeatherBindingImpl;
import com.pelbemex.android.databinding.ActivityWebBindingImpl;
import com.pelbemex.android.databinding.ActivityYoutubeBindingImpl;
import com.pelbemex.android.databinding.AlertAdsOptionsBindingImpl;
import com.pelbemex.android.databinding.AlertPrivacyNoticeBindingImpl;
import com.pelbemex.android.databinding.AlertSignInBindingImpl;
import com.pelbemex.android.databinding.AlertThemeBindingImpl;
import com.pelbemex.android.databinding.FragmentBookmarksBindingImpl;
import com.pelbemex.android.databinding.FragmentFavoritesBindingImpl;
import com.pelbemex.android.databinding.FragmentFrontPagesBindingImpl;
import com.pelbemex.android.databinding.FragmentHomeBindingImpl;
import com.pelbemex.android.databinding.FragmentMoreBindingImpl;
import com.pelbemex.android.databinding.FragmentNewsBindingImpl;
import com.pelbemex.android.databinding.FragmentNewsListBindingImpl;
import com.pelbemex.android.databinding.FragmentPapersBindingImpl;
import com.pelbemex.android.databinding.FragmentVideosBindingImpl;
import com.pelbemex.android.databinding.FrontPageItemBindingImpl;
import com.pelbemex.android.databinding.FrontPagesHeaderItemBindingImpl;
import com.pelbemex.android.databinding.ItemArticleListBindingImpl;
import com.pelbemex.android.databinding.ItemCelltickCollectionViewBindingImpl;
import com.pelbemex.android.databinding.ItemCelltickThumbCollectionBindingImpl;
import com.pelbemex.android.databinding.ItemCollectionViewBindingImpl;
import com.pelbemex.android.databinding.ItemCollectionviewPapersBindingImpl;
import com.pelbemex.android.databinding.ItemCommentBindingImpl;
import com.pelbemex.android.databinding.ItemCommentedCollectionviewBindingImpl;
import com.pelbemex.android.databinding.ItemConfigurationsBindingImpl;
import com.pelbemex.android.databinding.ItemEditHomeBindingImpl;
import com.pelbemex.android.databinding.ItemEditionBindingImpl;
import com.pelbemex.android.databinding.ItemFrontpageSecondaryBindingImpl;
import com.pelbemex.android.databinding.ItemGridBindingImpl;
import com.pelbemex.android.databinding.ItemGridSourcedBindingImpl;
import com.pelbemex.android.databinding.ItemMoreNewsBindingImpl;
import com.pelbemex.android.databinding.ItemMoreOptionsBindingImpl;
import com.pelbemex.android.databinding.ItemNewsListBindingImpl;
import com.pelbemex.android.databinding.ItemNewsListHeaderBindingImpl;
import com.pelbemex.android.databinding.ItemNewsListSelectionBindingImpl;
import com.pelbemex.android.databinding.ItemNotificationsBindingImpl;
import com.pelbemex.android.databinding.ItemSavedBindingImpl;
import com.pelbemex.android.databinding.ItemSearchHistoryBindingImpl;
import com.pelbemex.android.databinding.ItemSearchResultBindingImpl;
import com.pelbemex.android.databinding.ItemThumbsCollectionBindingImpl;
import com.pelbemex.android.databinding.ItemVideoListBindingImpl;
import com.pelbemex.android.databinding.ItemViewMoreBindingImpl;
import com.pelbemex.android.databinding.ItemWeatherBindingImpl;
import com.pelbemex.android.databinding.ItemWeatherHeaderBindingImpl;
import com.pelbemex.android.databinding.ItemYoutubeListBindingImpl;
import com.pelbemex.android.databinding.LoaderBindingImpl;
import com.pelbemex.android.databinding.NativeAdBindingImpl;
import com.pelbemex.android.databinding.NotificationSmallBindingImpl;
import com.pelbemex.android.databinding.ProgressImageViewBindingImpl;
import com.pelbemex.android.databinding.RateDialogBindingImpl;
import com.pelbemex.android.databinding.ViewAdSkeletonBindingImpl;
import com.pelbemex.android.databinding.ViewArticleInfoBindingImpl;
import com.pelbemex.android.databinding.ViewBannerBindingImpl;
import com.pelbemex.android.databinding.ViewCollectionBannerBindingImpl;
import com.pelbemex.android.databinding.ViewCollectionBindingImpl;
import com.pelbemex.android.databinding.ViewCollectionSkeletonBindingImpl;
import com.pelbemex.android.databinding.ViewCollectionViewBindingImpl;
import com.pelbemex.android.databinding.ViewCommentMoreBindingImpl;
import com.pelbemex.android.databinding.ViewFrontPageBindingImpl;
import com.pelbemex.android.databinding.ViewFrontPageCollectionSkeletonBindingImpl;
import com.pelbemex.android.databinding.ViewHomeBannerBindingImpl;
import com.pelbemex.android.databinding.ViewInteractionsBindingImpl;
import com.pelbemex.android.databinding.ViewNativeAdBindingImpl;
import com.pelbemex.android.databinding.ViewWeatherCollectionBindingImpl;
import com.pelbemex.android.databinding.ViewZeroHeightBindingImpl;
import com.pelbemex.android.databinding.WeatherItemBindingImpl;
import com.pelbemex.android.premium.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once when the classes load, so instances carry no fields and
 * every instance answers identically. Adding a layout means editing four places together: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch that covers its
 * number, and a tag entry in InnerLayoutIdLookup. Leaving any one out makes that layout either
 * unknown, rejected, or unreachable through getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 82 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * resource id it does not hold, and getDataBinder treats 0 as an unknown layout, so a constant
   * of 0 could not be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBOOKMARKS = 2;

  private static final int LAYOUT_ACTIVITYCOMMENT = 3;

  private static final int LAYOUT_ACTIVITYCONFIGURATIONS = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYEDITHOME = 6;

  private static final int LAYOUT_ACTIVITYEDITIONS = 7;

  private static final int LAYOUT_ACTIVITYFIRST = 8;

  private static final int LAYOUT_ACTIVITYFRONTPAGEZOOM = 9;

  private static final int LAYOUT_ACTIVITYFRONTPAGES = 10;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 11;

  /**
   * activity_news_list_selection gets 12 and is handled in the first switch, while the similarly
   * named item_news_list_selection gets 51 and is handled in the second. When editing, keep the
   * two apart.
   */
  private static final int LAYOUT_ACTIVITYNEWSLISTSELECTION = 12;

  private static final int LAYOUT_ACTIVITYPAPERS = 13;

  private static final int LAYOUT_ACTIVITYSEARCH = 14;

  private static final int LAYOUT_ACTIVITYSOURCE = 15;

  private static final int LAYOUT_ACTIVITYWEATHER = 16;

  private static final int LAYOUT_ACTIVITYWEB = 17;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 18;

  private static final int LAYOUT_ALERTADSOPTIONS = 19;

  private static final int LAYOUT_ALERTPRIVACYNOTICE = 20;

  private static final int LAYOUT_ALERTSIGNIN = 21;

  private static final int LAYOUT_ALERTTHEME = 22;

  /**
   * The fragment layouts occupy 23 through 31, all below the split at 50, so their cases sit in
   * the first switch without any offset.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKS = 23;

  private static final int LAYOUT_FRAGMENTFAVORITES = 24;

  private static final int LAYOUT_FRAGMENTFRONTPAGES = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMORE = 27;

  private static final int LAYOUT_FRAGMENTNEWS = 28;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 29;

  private static final int LAYOUT_FRAGMENTPAPERS = 30;

  private static final int LAYOUT_FRAGMENTVIDEOS = 31;

  private static final int LAYOUT_FRONTPAGEITEM = 32;

  private static final int LAYOUT_FRONTPAGESHEADERITEM = 33;

  private static final int LAYOUT_ITEMARTICLELIST = 34;

  private static final int LAYOUT_ITEMCELLTICKCOLLECTIONVIEW = 35;

  private static final int LAYOUT_ITEMCELLTICKTHUMBCOLLECTION = 36;

  private static final int LAYOUT_ITEMCOLLECTIONVIEW = 37;

  private static final int LAYOUT_ITEMCOLLECTIONVIEWPAPERS = 38;

  private static final int LAYOUT_ITEMCOMMENT = 39;

  private static final int LAYOUT_ITEMCOMMENTEDCOLLECTIONVIEW = 40;

  private static final int LAYOUT_ITEMCONFIGURATIONS = 41;

  private static final int LAYOUT_ITEMEDITHOME = 42;

  private static final int LAYOUT_ITEMEDITION = 43;

  private static final int LAYOUT_ITEMFRONTPAGESECONDARY = 44;

  private static final int LAYOUT_ITEMGRID = 45;

  private static final int LAYOUT_ITEMGRIDSOURCED = 46;

  private static final int LAYOUT_ITEMMORENEWS = 47;

  private static final int LAYOUT_ITEMMOREOPTIONS = 48;

  private static final int LAYOUT_ITEMNEWSLIST = 49;

  /**
   * 50 is the highest value the first switch in getDataBinder handles directly. It is also the
   * offset subtracted before the second switch, so the split point and these numbers must stay in
   * step.
   */
  private static final int LAYOUT_ITEMNEWSLISTHEADER = 50;

  /**
   * 51 is the first id sent to the second switch, where its label reads 51 - 50 = 1. Moving the
   * split point means changing both the > 50 test and every - 50 case label.
   */
  private static final int LAYOUT_ITEMNEWSLISTSELECTION = 51;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 52;

  private static final int LAYOUT_ITEMSAVED = 53;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 54;

  private static final int LAYOUT_ITEMSEARCHRESULT = 55;

  private static final int LAYOUT_ITEMTHUMBSCOLLECTION = 56;

  private static final int LAYOUT_ITEMVIDEOLIST = 57;

  private static final int LAYOUT_ITEMVIEWMORE = 58;

  private static final int LAYOUT_ITEMWEATHER = 59;

  private static final int LAYOUT_ITEMWEATHERHEADER = 60;

  private static final int LAYOUT_ITEMYOUTUBELIST = 61;

  private static final int LAYOUT_LOADER = 62;

  /**
   * native_ad is 63 and view_native_ad is 79. Both fall in the second switch, as labels 13 and 29.
   */
  private static final int LAYOUT_NATIVEAD = 63;

  private static final int LAYOUT_NOTIFICATIONSMALL = 64;

  private static final int LAYOUT_PROGRESSIMAGEVIEW = 65;

  private static final int LAYOUT_RATEDIALOG = 66;

  private static final int LAYOUT_VIEWADSKELETON = 67;

  private static final int LAYOUT_VIEWARTICLEINFO = 68;

  private static final int LAYOUT_VIEWBANNER = 69;

  private static final int LAYOUT_VIEWCOLLECTION = 70;

  private static final int LAYOUT_VIEWCOLLECTIONBANNER = 71;

  private static final int LAYOUT_VIEWCOLLECTIONSKELETON = 72;

  private static final int LAYOUT_VIEWCOLLECTIONVIEW = 73;

  private static final int LAYOUT_VIEWCOMMENTMORE = 74;

  private static final int LAYOUT_VIEWFRONTPAGE = 75;

  private static final int LAYOUT_VIEWFRONTPAGECOLLECTIONSKELETON = 76;

  private static final int LAYOUT_VIEWHOMEBANNER = 77;

  private static final int LAYOUT_VIEWINTERACTIONS = 78;

  private static final int LAYOUT_VIEWNATIVEAD = 79;

  private static final int LAYOUT_VIEWWEATHERCOLLECTION = 80;

  private static final int LAYOUT_VIEWZEROHEIGHT = 81;

  /**
   * 82 is the largest local id and matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to the tag map, one slot per layout. After subtracting 50 it becomes 32, the highest label
   * in the second switch.
   */
  private static final int LAYOUT_WEATHERITEM = 82;

  /**
   * Keyed by layout resource id, with the local constants above as values. A key missing from it
   * reads back as 0, which is how both getDataBinder overloads decide a layout is not handled
   * here. The capacity of 82 is only an initial size, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Each put must pair a layout with the constant whose case builds that layout's binding class.
    // If two constants were swapped, a view would reach the wrong case, its tag would fail that
    // case's literal, and the call would throw. Keys come from com.pelbemex.android.premium.R,
    // the same class InnerLayoutIdLookup uses, so both tables agree on resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmarks, LAYOUT_ACTIVITYBOOKMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configurations, LAYOUT_ACTIVITYCONFIGURATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_home, LAYOUT_ACTIVITYEDITHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editions, LAYOUT_ACTIVITYEDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_page_zoom, LAYOUT_ACTIVITYFRONTPAGEZOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_pages, LAYOUT_ACTIVITYFRONTPAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
        // This entry routes the activity layout to local 12. If its R.layout key were swapped with
        // the item_news_list_selection key, each view would reach the other's case and fail that
        // case's tag literal.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_list_selection, LAYOUT_ACTIVITYNEWSLISTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_papers, LAYOUT_ACTIVITYPAPERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_source, LAYOUT_ACTIVITYSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_ads_options, LAYOUT_ALERTADSOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_privacy_notice, LAYOUT_ALERTPRIVACYNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_sign_in, LAYOUT_ALERTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_theme, LAYOUT_ALERTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_front_pages, LAYOUT_FRAGMENTFRONTPAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_papers, LAYOUT_FRAGMENTPAPERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.front_page_item, LAYOUT_FRONTPAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.front_pages_header_item, LAYOUT_FRONTPAGESHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list, LAYOUT_ITEMARTICLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_celltick_collection_view, LAYOUT_ITEMCELLTICKCOLLECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_celltick_thumb_collection, LAYOUT_ITEMCELLTICKTHUMBCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_view, LAYOUT_ITEMCOLLECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collectionview_papers, LAYOUT_ITEMCOLLECTIONVIEWPAPERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commented_collectionview, LAYOUT_ITEMCOMMENTEDCOLLECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_configurations, LAYOUT_ITEMCONFIGURATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_home, LAYOUT_ITEMEDITHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edition, LAYOUT_ITEMEDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frontpage_secondary, LAYOUT_ITEMFRONTPAGESECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid, LAYOUT_ITEMGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_sourced, LAYOUT_ITEMGRIDSOURCED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_news, LAYOUT_ITEMMORENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_options, LAYOUT_ITEMMOREOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
        // item_news_list_header receives 50, the last value whose binding is built inside the
        // first switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list_header, LAYOUT_ITEMNEWSLISTHEADER);
        // item_news_list_selection receives 51. It is the first entry whose binding is built only
        // after the 50 is subtracted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list_selection, LAYOUT_ITEMNEWSLISTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved, LAYOUT_ITEMSAVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbs_collection, LAYOUT_ITEMTHUMBSCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_more, LAYOUT_ITEMVIEWMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather, LAYOUT_ITEMWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_header, LAYOUT_ITEMWEATHERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_list, LAYOUT_ITEMYOUTUBELIST);
        // loader maps to 62, which the second switch sees as label 12.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader, LAYOUT_LOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad, LAYOUT_NATIVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_small, LAYOUT_NOTIFICATIONSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_image_view, LAYOUT_PROGRESSIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog, LAYOUT_RATEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ad_skeleton, LAYOUT_VIEWADSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_info, LAYOUT_VIEWARTICLEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, LAYOUT_VIEWBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection, LAYOUT_VIEWCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_banner, LAYOUT_VIEWCOLLECTIONBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_skeleton, LAYOUT_VIEWCOLLECTIONSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_view, LAYOUT_VIEWCOLLECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_more, LAYOUT_VIEWCOMMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_front_page, LAYOUT_VIEWFRONTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_front_page_collection_skeleton, LAYOUT_VIEWFRONTPAGECOLLECTIONSKELETON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner, LAYOUT_VIEWHOMEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interactions, LAYOUT_VIEWINTERACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_native_ad, LAYOUT_VIEWNATIVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weather_collection, LAYOUT_VIEWWEATHERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zero_height, LAYOUT_VIEWZEROHEIGHT);
        // weather_item is 82 and item_weather is 59. They are separate R.layout fields, so these
        // puts do not collide. If two puts shared a key, the later one would replace the earlier
        // value and leave a layout unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_item, LAYOUT_WEATHERITEM);
  }

  /**
   * Builds the binding for a single root view, and both inputs must agree. For example,
   * R.layout.item_saved reads 53 from the table and passes the null-tag check. It matches no label
   * in the first switch, becomes 53 - 50 = 3 in the second, and returns ItemSavedBindingImpl only
   * if the tag is exactly "layout/item_saved_0". Every id from 1 to 82 has a case that returns or
   * throws, so null comes back only for ids absent from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, which skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 82, so this test means exactly that the layout belongs
    // to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by both switches. It is only compared to literals, never
      // parsed.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any case runs. As a result, the
      // IllegalArgumentException messages below never report a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 through 50, one case each. No case falls through to the next, because
      // every one either returns a binding or throws. Ids 51 to 82 match no label here and leave
      // the switch with nothing done.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // compares false and reaches the throw below rather than failing a cast. Only the exact
          // string passes: a different suffix or different letter case is rejected.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // The message includes the received tag via string concatenation, so a view inflated
          // from a different layout than the id claims shows its actual tag here.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMARKS: {
          if ("layout/activity_bookmarks_0".equals(tag)) {
            return new ActivityBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONS: {
          if ("layout/activity_configurations_0".equals(tag)) {
            return new ActivityConfigurationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configurations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITHOME: {
          if ("layout/activity_edit_home_0".equals(tag)) {
            return new ActivityEditHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITIONS: {
          if ("layout/activity_editions_0".equals(tag)) {
            return new ActivityEditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        // activity_front_page_zoom (9) and activity_front_pages (10) differ by only a few
        // characters. Each literal must match its own layout's tag character for character.
        case  LAYOUT_ACTIVITYFRONTPAGEZOOM: {
          if ("layout/activity_front_page_zoom_0".equals(tag)) {
            return new ActivityFrontPageZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_page_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRONTPAGES: {
          if ("layout/activity_front_pages_0".equals(tag)) {
            return new ActivityFrontPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        // Local id 12, the activity layout. Its item counterpart is built in the second switch.
        case  LAYOUT_ACTIVITYNEWSLISTSELECTION: {
          if ("layout/activity_news_list_selection_0".equals(tag)) {
            return new ActivityNewsListSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_list_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERS: {
          if ("layout/activity_papers_0".equals(tag)) {
            return new ActivityPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOURCE: {
          if ("layout/activity_source_0".equals(tag)) {
            return new ActivitySourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBE: {
          if ("layout/activity_youtube_0".equals(tag)) {
            return new ActivityYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTADSOPTIONS: {
          if ("layout/alert_ads_options_0".equals(tag)) {
            return new AlertAdsOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_ads_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTPRIVACYNOTICE: {
          if ("layout/alert_privacy_notice_0".equals(tag)) {
            return new AlertPrivacyNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_privacy_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSIGNIN: {
          if ("layout/alert_sign_in_0".equals(tag)) {
            return new AlertSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTTHEME: {
          if ("layout/alert_theme_0".equals(tag)) {
            return new AlertThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        // fragment_front_pages (25), activity_front_pages (10) and front_pages_header_item (33)
        // are three separate layouts with separate binding classes, each reached by its own
        // resource id.
        case  LAYOUT_FRAGMENTFRONTPAGES: {
          if ("layout/fragment_front_pages_0".equals(tag)) {
            return new FragmentFrontPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_front_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLIST: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAPERS: {
          if ("layout/fragment_papers_0".equals(tag)) {
            return new FragmentPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        // front_page_item is 32. It is unrelated to item_frontpage_secondary at 44, whose name
        // runs frontpage together without an underscore.
        case  LAYOUT_FRONTPAGEITEM: {
          if ("layout/front_page_item_0".equals(tag)) {
            return new FrontPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for front_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRONTPAGESHEADERITEM: {
          if ("layout/front_pages_header_item_0".equals(tag)) {
            return new FrontPagesHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for front_pages_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLELIST: {
          if ("layout/item_article_list_0".equals(tag)) {
            return new ItemArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
        }
        // item_celltick_collection_view (35) and item_collection_view (37) share a suffix but have
        // separate tags and bindings.
        case  LAYOUT_ITEMCELLTICKCOLLECTIONVIEW: {
          if ("layout/item_celltick_collection_view_0".equals(tag)) {
            return new ItemCelltickCollectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_celltick_collection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCELLTICKTHUMBCOLLECTION: {
          if ("layout/item_celltick_thumb_collection_0".equals(tag)) {
            return new ItemCelltickThumbCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_celltick_thumb_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONVIEW: {
          if ("layout/item_collection_view_0".equals(tag)) {
            return new ItemCollectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_view is invalid. Received: " + tag);
        }
        // item_collectionview_papers has no underscore between collection and view, unlike
        // item_collection_view. The tag literal, the R.layout field and the class name
        // ItemCollectionviewPapersBindingImpl all follow that spelling, so matching it elsewhere
        // needs the same form.
        case  LAYOUT_ITEMCOLLECTIONVIEWPAPERS: {
          if ("layout/item_collectionview_papers_0".equals(tag)) {
            return new ItemCollectionviewPapersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collectionview_papers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // item_commented_collectionview uses the same run-together spelling, and all three of its
        // names must keep it.
        case  LAYOUT_ITEMCOMMENTEDCOLLECTIONVIEW: {
          if ("layout/item_commented_collectionview_0".equals(tag)) {
            return new ItemCommentedCollectionviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commented_collectionview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGURATIONS: {
          if ("layout/item_configurations_0".equals(tag)) {
            return new ItemConfigurationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_configurations is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITHOME: {
          if ("layout/item_edit_home_0".equals(tag)) {
            return new ItemEditHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITION: {
          if ("layout/item_edition_0".equals(tag)) {
            return new ItemEditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRONTPAGESECONDARY: {
          if ("layout/item_frontpage_secondary_0".equals(tag)) {
            return new ItemFrontpageSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frontpage_secondary is invalid. Received: " + tag);
        }
        // item_grid (45) and item_grid_sourced (46) have distinct tags. The literal for 45 does
        // not accept a tag that merely starts with it, because equals compares whole strings.
        case  LAYOUT_ITEMGRID: {
          if ("layout/item_grid_0".equals(tag)) {
            return new ItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDSOURCED: {
          if ("layout/item_grid_sourced_0".equals(tag)) {
            return new ItemGridSourcedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_sourced is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORENEWS: {
          if ("layout/item_more_news_0".equals(tag)) {
            return new ItemMoreNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREOPTIONS: {
          if ("layout/item_more_options_0".equals(tag)) {
            return new ItemMoreOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLIST: {
          if ("layout/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
        }
        // Label 50 is the last in this switch. Its layout never reaches the > 50 test, because
        // this case returns or throws.
        case  LAYOUT_ITEMNEWSLISTHEADER: {
          if ("layout/item_news_list_header_0".equals(tag)) {
            return new ItemNewsListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list_header is invalid. Received: " + tag);
        }
      }
      // Layouts above 50 are matched in a second switch, offset by 50.
      if(localizedLayoutId > 50) {
        // Reaching here means no label in the first switch matched. Since that switch has cases
        // for every value from 1 to 50, the id must be between 51 and 82, and after subtraction it
        // lies between 1 and 32.
        localizedLayoutId -= 50;
        // The labels are written as constant minus 50 so they stay tied to the named constants.
        // Such constant expressions are valid case labels, and here they evaluate to 1 through 32
        // with no duplicates, which the compiler would reject.
        switch(localizedLayoutId) {
          // R.layout.item_news_list_selection looks up 51, becomes 1, and lands in this case.
          case  LAYOUT_ITEMNEWSLISTSELECTION - 50: {
            if ("layout/item_news_list_selection_0".equals(tag)) {
              return new ItemNewsListSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_news_list_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATIONS - 50: {
            if ("layout/item_notifications_0".equals(tag)) {
              return new ItemNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
          }
          // The item_saved path traced above ends in this case, at label 3.
          case  LAYOUT_ITEMSAVED - 50: {
            if ("layout/item_saved_0".equals(tag)) {
              return new ItemSavedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_saved is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHHISTORY - 50: {
            if ("layout/item_search_history_0".equals(tag)) {
              return new ItemSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHRESULT - 50: {
            if ("layout/item_search_result_0".equals(tag)) {
              return new ItemSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTHUMBSCOLLECTION - 50: {
            if ("layout/item_thumbs_collection_0".equals(tag)) {
              return new ItemThumbsCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_thumbs_collection is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIDEOLIST - 50: {
            if ("layout/item_video_list_0".equals(tag)) {
              return new ItemVideoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIEWMORE - 50: {
            if ("layout/item_view_more_0".equals(tag)) {
              return new ItemViewMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_view_more is invalid. Received: " + tag);
          }
          // item_weather is 59 - 50 = 9 here, and item_weather_header is 10. Both are distinct
          // from weather_item at label 32.
          case  LAYOUT_ITEMWEATHER - 50: {
            if ("layout/item_weather_0".equals(tag)) {
              return new ItemWeatherBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_weather is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWEATHERHEADER - 50: {
            if ("layout/item_weather_header_0".equals(tag)) {
              return new ItemWeatherHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_weather_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMYOUTUBELIST - 50: {
            if ("layout/item_youtube_list_0".equals(tag)) {
              return new ItemYoutubeListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_youtube_list is invalid. Received: " + tag);
          }
          // loader chains across the lookups: getLayoutId("layout/loader_0") gives
          // R.layout.loader, the table maps that to 62, and 62 - 50 = 12 selects this case, whose
          // literal is that same tag.
          case  LAYOUT_LOADER - 50: {
            if ("layout/loader_0".equals(tag)) {
              return new LoaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
          }
          // native_ad is label 13 here. view_native_ad, further down at 29, is a separate layout
          // with its own tag literal.
          case  LAYOUT_NATIVEAD - 50: {
            if ("layout/native_ad_0".equals(tag)) {
              return new NativeAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONSMALL - 50: {
            if ("layout/notification_small_0".equals(tag)) {
              return new NotificationSmallBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_small is invalid. Received: " + tag);
          }
          case  LAYOUT_PROGRESSIMAGEVIEW - 50: {
            if ("layout/progress_image_view_0".equals(tag)) {
              return new ProgressImageViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_image_view is invalid. Received: " + tag);
          }
          case  LAYOUT_RATEDIALOG - 50: {
            if ("layout/rate_dialog_0".equals(tag)) {
              return new RateDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
          }
          // view_ad_skeleton is 67 - 50 = 17. The other skeleton layouts, view_collection_skeleton
          // and view_front_page_collection_skeleton, sit at 22 and 26.
          case  LAYOUT_VIEWADSKELETON - 50: {
            if ("layout/view_ad_skeleton_0".equals(tag)) {
              return new ViewAdSkeletonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_ad_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWARTICLEINFO - 50: {
            if ("layout/view_article_info_0".equals(tag)) {
              return new ViewArticleInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_article_info is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBANNER - 50: {
            if ("layout/view_banner_0".equals(tag)) {
              return new ViewBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
          }
          // The view_collection family spans four consecutive labels, 20 to 23, each accepting
          // only its own full tag string.
          case  LAYOUT_VIEWCOLLECTION - 50: {
            if ("layout/view_collection_0".equals(tag)) {
              return new ViewCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_collection is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOLLECTIONBANNER - 50: {
            if ("layout/view_collection_banner_0".equals(tag)) {
              return new ViewCollectionBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_collection_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOLLECTIONSKELETON - 50: {
            if ("layout/view_collection_skeleton_0".equals(tag)) {
              return new ViewCollectionSkeletonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_collection_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOLLECTIONVIEW - 50: {
            if ("layout/view_collection_view_0".equals(tag)) {
              return new ViewCollectionViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_collection_view is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMMENTMORE - 50: {
            if ("layout/view_comment_more_0".equals(tag)) {
              return new ViewCommentMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_comment_more is invalid. Received: " + tag);
          }
          // view_front_page is label 25, and view_front_page_collection_skeleton follows at 26.
          // The shared prefix does not let one case accept the other's tag.
          case  LAYOUT_VIEWFRONTPAGE - 50: {
            if ("layout/view_front_page_0".equals(tag)) {
              return new ViewFrontPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_front_page is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWFRONTPAGECOLLECTIONSKELETON - 50: {
            if ("layout/view_front_page_collection_skeleton_0".equals(tag)) {
              return new ViewFrontPageCollectionSkeletonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_front_page_collection_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHOMEBANNER - 50: {
            if ("layout/view_home_banner_0".equals(tag)) {
              return new ViewHomeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWINTERACTIONS - 50: {
            if ("layout/view_interactions_0".equals(tag)) {
              return new ViewInteractionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_interactions is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWNATIVEAD - 50: {
            if ("layout/view_native_ad_0".equals(tag)) {
              return new ViewNativeAdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWWEATHERCOLLECTION - 50: {
            if ("layout/view_weather_collection_0".equals(tag)) {
              return new ViewWeatherCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_weather_collection is invalid. Received: " + tag);
          }
          // view_zero_height is 81 - 50 = 31.
          case  LAYOUT_VIEWZEROHEIGHT - 50: {
            if ("layout/view_zero_height_0".equals(tag)) {
              return new ViewZeroHeightBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_zero_height is invalid. Received: " + tag);
          }
          // This last label, 82 - 50 = 32, is the highest value the second switch can receive,
          // given that the table tops out at 82.
          case  LAYOUT_WEATHERITEM - 50: {
            if ("layout/weather_item_0".equals(tag)) {
              return new WeatherItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for weather_item is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layout ids the table lacks, because every known id returns or throws inside
    // a switch. A layout outside this mapper therefore gets null rather than an exception.
    return null;
  }

  /**
   * Handles layouts given as several root views. A null or empty array returns null before any
   * lookup. For a known layout it requires the first view to carry a tag and throws otherwise, but
   * no switch follows. The result is null for known and unknown layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method. A result of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/rate_dialog_0" to R.layout.rate_dialog, the kind of id
   * getDataBinder accepts. That id then reaches the case whose literal equals the same tag.
   * Returns 0 for a null or unknown tag. Android resource ids are never 0, so a 0 passed on to the
   * layout table also reads as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so it does not cause that
    // class and its 82 entries to load.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills the map once; later calls do only a hash lookup. Matching is exact, including letter
    // case and the _0 suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. 0 gives "_all", 1 gives "item", and any other id
   * gives null, which SparseArray.get returns for a missing key; no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the only place InnerBrLookup is used, so its two entries load the first time this
    // method runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper from the data-binding base adapters
   * library. The initial capacity of 1 matches that single entry. No other mapper is listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it, and runs its static block, on the first access to sKeys.
   * Nothing is allocated until convertBrIdToString is called. The array is shared by every
   * instance, and no code here writes to it after that block.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 equals the number of ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids here start at 0, unlike the layout constants, because a miss in this SparseArray comes
      // back as null rather than 0, so 0 can be a real key.
      sKeys.put(0, "_all");
      // Id 1 is the last entry; a request for 2 or higher returns null.
      sKeys.put(1, "item");
    }
  }

  /**
   * Holder for the map getLayoutId reads, built on first access in the same way as InnerBrLookup.
   * It is the inverse of the tests in getDataBinder: each key is the literal that one case
   * accepts, and each value is the resource id whose table entry leads to that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 82 entries, one per layout constant. The capacity of 82 is only an initial size, and
     * the HashMap grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Keys take the same layout/<name>_0 form as the getDataBinder literals. A key spelled
      // differently from its case literal would make getLayoutId return an id whose binder then
      // rejects the tag with an IllegalArgumentException.
      sKeys.put("layout/activity_base_0", com.pelbemex.android.premium.R.layout.activity_base);
      sKeys.put("layout/activity_bookmarks_0", com.pelbemex.android.premium.R.layout.activity_bookmarks);
      sKeys.put("layout/activity_comment_0", com.pelbemex.android.premium.R.layout.activity_comment);
      sKeys.put("layout/activity_configurations_0", com.pelbemex.android.premium.R.layout.activity_configurations);
      sKeys.put("layout/activity_contact_us_0", com.pelbemex.android.premium.R.layout.activity_contact_us);
      sKeys.put("layout/activity_edit_home_0", com.pelbemex.android.premium.R.layout.activity_edit_home);
      sKeys.put("layout/activity_editions_0", com.pelbemex.android.premium.R.layout.activity_editions);
      sKeys.put("layout/activity_first_0", com.pelbemex.android.premium.R.layout.activity_first);
      sKeys.put("layout/activity_front_page_zoom_0", com.pelbemex.android.premium.R.layout.activity_front_page_zoom);
      sKeys.put("layout/activity_front_pages_0", com.pelbemex.android.premium.R.layout.activity_front_pages);
      sKeys.put("layout/activity_navigation_0", com.pelbemex.android.premium.R.layout.activity_navigation);
      sKeys.put("layout/activity_news_list_selection_0", com.pelbemex.android.premium.R.layout.activity_news_list_selection);
      sKeys.put("layout/activity_papers_0", com.pelbemex.android.premium.R.layout.activity_papers);
      sKeys.put("layout/activity_search_0", com.pelbemex.android.premium.R.layout.activity_search);
      sKeys.put("layout/activity_source_0", com.pelbemex.android.premium.R.layout.activity_source);
      sKeys.put("layout/activity_weather_0", com.pelbemex.android.premium.R.layout.activity_weather);
      sKeys.put("layout/activity_web_0", com.pelbemex.android.premium.R.layout.activity_web);
      sKeys.put("layout/activity_youtube_0", com.pelbemex.android.premium.R.layout.activity_youtube);
      sKeys.put("layout/alert_ads_options_0", com.pelbemex.android.premium.R.layout.alert_ads_options);
      sKeys.put("layout/alert_privacy_notice_0", com.pelbemex.android.premium.R.layout.alert_privacy_notice);
      sKeys.put("layout/alert_sign_in_0", com.pelbemex.android.premium.R.layout.alert_sign_in);
      sKeys.put("layout/alert_theme_0", com.pelbemex.android.premium.R.layout.alert_theme);
      sKeys.put("layout/fragment_bookmarks_0", com.pelbemex.android.premium.R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_favorites_0", com.pelbemex.android.premium.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_front_pages_0", com.pelbemex.android.premium.R.layout.fragment_front_pages);
      sKeys.put("layout/fragment_home_0", com.pelbemex.android.premium.R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", com.pelbemex.android.premium.R.layout.fragment_more);
      sKeys.put("layout/fragment_news_0", com.pelbemex.android.premium.R.layout.fragment_news);
      sKeys.put("layout/fragment_news_list_0", com.pelbemex.android.premium.R.layout.fragment_news_list);
      sKeys.put("layout/fragment_papers_0", com.pelbemex.android.premium.R.layout.fragment_papers);
      sKeys.put("layout/fragment_videos_0", com.pelbemex.android.premium.R.layout.fragment_videos);
      sKeys.put("layout/front_page_item_0", com.pelbemex.android.premium.R.layout.front_page_item);
      sKeys.put("layout/front_pages_header_item_0", com.pelbemex.android.premium.R.layout.front_pages_header_item);
      sKeys.put("layout/item_article_list_0", com.pelbemex.android.premium.R.layout.item_article_list);
      sKeys.put("layout/item_celltick_collection_view_0", com.pelbemex.android.premium.R.layout.item_celltick_collection_view);
      sKeys.put("layout/item_celltick_thumb_collection_0", com.pelbemex.android.premium.R.layout.item_celltick_thumb_collection);
      sKeys.put("layout/item_collection_view_0", com.pelbemex.android.premium.R.layout.item_collection_view);
      // The run-together spelling item_collectionview_papers appears in the key and the R.layout
      // field alike, matching the literal in getDataBinder.
      sKeys.put("layout/item_collectionview_papers_0", com.pelbemex.android.premium.R.layout.item_collectionview_papers);
      sKeys.put("layout/item_comment_0", com.pelbemex.android.premium.R.layout.item_comment);
      sKeys.put("layout/item_commented_collectionview_0", com.pelbemex.android.premium.R.layout.item_commented_collectionview);
      sKeys.put("layout/item_configurations_0", com.pelbemex.android.premium.R.layout.item_configurations);
      sKeys.put("layout/item_edit_home_0", com.pelbemex.android.premium.R.layout.item_edit_home);
      sKeys.put("layout/item_edition_0", com.pelbemex.android.premium.R.layout.item_edition);
      sKeys.put("layout/item_frontpage_secondary_0", com.pelbemex.android.premium.R.layout.item_frontpage_secondary);
      sKeys.put("layout/item_grid_0", com.pelbemex.android.premium.R.layout.item_grid);
      sKeys.put("layout/item_grid_sourced_0", com.pelbemex.android.premium.R.layout.item_grid_sourced);
      sKeys.put("layout/item_more_news_0", com.pelbemex.android.premium.R.layout.item_more_news);
      sKeys.put("layout/item_more_options_0", com.pelbemex.android.premium.R.layout.item_more_options);
      sKeys.put("layout/item_news_list_0", com.pelbemex.android.premium.R.layout.item_news_list);
      sKeys.put("layout/item_news_list_header_0", com.pelbemex.android.premium.R.layout.item_news_list_header);
      // This is the first tag whose resource id maps to a local number above 50. Its binder is
      // built in the second switch at label 1.
      sKeys.put("layout/item_news_list_selection_0", com.pelbemex.android.premium.R.layout.item_news_list_selection);
      sKeys.put("layout/item_notifications_0", com.pelbemex.android.premium.R.layout.item_notifications);
      sKeys.put("layout/item_saved_0", com.pelbemex.android.premium.R.layout.item_saved);
      sKeys.put("layout/item_search_history_0", com.pelbemex.android.premium.R.layout.item_search_history);
      sKeys.put("layout/item_search_result_0", com.pelbemex.android.premium.R.layout.item_search_result);
      sKeys.put("layout/item_thumbs_collection_0", com.pelbemex.android.premium.R.layout.item_thumbs_collection);
      sKeys.put("layout/item_video_list_0", com.pelbemex.android.premium.R.layout.item_video_list);
      sKeys.put("layout/item_view_more_0", com.pelbemex.android.premium.R.layout.item_view_more);
      sKeys.put("layout/item_weather_0", com.pelbemex.android.premium.R.layout.item_weather);
      sKeys.put("layout/item_weather_header_0", com.pelbemex.android.premium.R.layout.item_weather_header);
      sKeys.put("layout/item_youtube_list_0", com.pelbemex.android.premium.R.layout.item_youtube_list);
      // getLayoutId("layout/loader_0") returns this value, and the layout table turns it into
      // local 62.
      sKeys.put("layout/loader_0", com.pelbemex.android.premium.R.layout.loader);
      sKeys.put("layout/native_ad_0", com.pelbemex.android.premium.R.layout.native_ad);
      sKeys.put("layout/notification_small_0", com.pelbemex.android.premium.R.layout.notification_small);
      sKeys.put("layout/progress_image_view_0", com.pelbemex.android.premium.R.layout.progress_image_view);
      sKeys.put("layout/rate_dialog_0", com.pelbemex.android.premium.R.layout.rate_dialog);
      sKeys.put("layout/view_ad_skeleton_0", com.pelbemex.android.premium.R.layout.view_ad_skeleton);
      sKeys.put("layout/view_article_info_0", com.pelbemex.android.premium.R.layout.view_article_info);
      sKeys.put("layout/view_banner_0", com.pelbemex.android.premium.R.layout.view_banner);
      sKeys.put("layout/view_collection_0", com.pelbemex.android.premium.R.layout.view_collection);
      sKeys.put("layout/view_collection_banner_0", com.pelbemex.android.premium.R.layout.view_collection_banner);
      sKeys.put("layout/view_collection_skeleton_0", com.pelbemex.android.premium.R.layout.view_collection_skeleton);
      sKeys.put("layout/view_collection_view_0", com.pelbemex.android.premium.R.layout.view_collection_view);
      sKeys.put("layout/view_comment_more_0", com.pelbemex.android.premium.R.layout.view_comment_more);
      sKeys.put("layout/view_front_page_0", com.pelbemex.android.premium.R.layout.view_front_page);
      sKeys.put("layout/view_front_page_collection_skeleton_0", com.pelbemex.android.premium.R.layout.view_front_page_collection_skeleton);
      sKeys.put("layout/view_home_banner_0", com.pelbemex.android.premium.R.layout.view_home_banner);
      sKeys.put("layout/view_interactions_0", com.pelbemex.android.premium.R.layout.view_interactions);
      sKeys.put("layout/view_native_ad_0", com.pelbemex.android.premium.R.layout.view_native_ad);
      sKeys.put("layout/view_weather_collection_0", com.pelbemex.android.premium.R.layout.view_weather_collection);
      sKeys.put("layout/view_zero_height_0", com.pelbemex.android.premium.R.layout.view_zero_height);
      // Last of the 82 entries. Removing any line here leaves that layout buildable by
      // getDataBinder but unresolvable by getLayoutId, which would return 0 for its tag.
      sKeys.put("layout/weather_item_0", com.pelbemex.android.premium.R.layout.weather_item);
    }
  }
}
