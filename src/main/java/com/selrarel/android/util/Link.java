/*
 * Holds the app's fixed web addresses and builds API request URLs by appending path segments and
 * query parameters to the shared SERVER base. The constants cover outside pages and fixed
 * endpoints. The static methods concatenate caller values into query strings, and only search and
 * getTopNews percent-encode a value first. No state is kept beyond the constants, so the methods
 * can be called in any order.
 */
package com.selrarel.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class Link {

    /**
     * SERVER ends in a slash, so every derived constant and method appends a path without a
     * leading slash. For example, SERVER + "version" gives ".../api/version".
     */
    public static final String SERVER = "https://api.newsfeed.example/api/";

    public static final String exchange = "https://www.bankofpalestine.com/ar/exchange";
    public static final String infoEmail = "info@newsfeed.example";
    public static final String faq = "http://newsfeed.example/#faq";
    public static final String aboutUs = "http://newsfeed.example/#about";
    public static final String suggest = "https://goo.gl/forms/YOUR_FORM_ID";
    public static final String PLAY_LINK = "https://goo.gl/YOUR_PLAY_LINK";
    public static final String IOS_LINK = "https://goo.gl/YOUR_IOS_LINK";
    public static final String facebook = "https://web.facebook.com/newsfeedapp/";
    public static final String twitter = "https://mobile.twitter.com/newsfeedapp";
    public static final String instgram = "https://www.instagram.com/newsfeedapp/";
    public static final String PLAY_LINK_DIRECT = "https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME";
    public static final String app = "http://newsfeed.example/";

    //====API======================
    public static final String test = "https://api.newsfeed.example/api/member-news?user_token=YOUR_USER_TOKEN";
    public static final String weather = "http://palweather.ps/?get=today";
    public static final String prayer = "http://timesprayer.com/prayer-times-cities-palestine.html";
    public static final String version = SERVER + "version";
    public static final String specialNews = SERVER + "special-news";
    public static final String create_member = SERVER + "create-member";

    public static final String user_follow_subcategory = SERVER + "member-channels";
    /**
     * The group filter is fixed at 1 in the query string.
     */
    public static final String groups = SERVER + "tags?group_id=1";
    /**
     * reporterCreate and channels spell out their host over http instead of deriving from SERVER,
     * so they do not follow changes to SERVER.
     */
    public static final String reporterCreate = "http://api.newsfeed.example/reporter/create";
    public static final String channels = "http://api.newsfeed.example/api/channels";
    public static final String gold = "http://palestine.gold-price-today.com";
    public static final String general = "http://info.wafa.ps/atemplate.aspx?id=2333";

    /**
     * Page is fixed at 0, and type and id are appended as decimal ints. For example, type 2 and id
     * 15 give "...&page=0&type=2&id=15".
     */
    public static String userNews(String userToken, int type, int id) {
        return SERVER + "member-news?user_token=" + userToken + "&page=" + 0 + "&type=" + type + "&id=" + id;
    }

    public static String userChannels(String userToken) {
        return SERVER + "channels?v=2&user_token=" + userToken;
    }

    public static String followChannel(String userToken) {
        return SERVER + "member-follow?user_token=" + userToken;
    }

    public static String unFollowChannel(String userToken) {
        return SERVER + "member-un-follow?user_token=" + userToken;
    }

    /**
     * limits is appended raw right after the fixed subcategory id 1, so any further parameters in
     * it need a leading "&". For example, "&limit=10" yields "news?subcategory_ids=1&limit=10".
     */
    public static String newsByCategory(String limits) {
        return SERVER + "news?subcategory_ids=" + 1 + limits;
    }

    public static String getNewsMostRead(String userToken, int type, int id) {
        return SERVER + "news-most-read?user_token=" + userToken + "&page=" + 0 + "&type=" + type + "&id=" + id;
    }

    public static String getTopNews(String userToken, int type, int id) {
        // "urgent" tag used for breaking news
        String hashTag = "عاجل";
        // Encoding the tag as UTF-8 turns its non-ASCII letters into %XX escapes so it fits a
        // query string. If the charset lookup threw, the raw tag would be used instead.
        try {
            hashTag = URLEncoder.encode(hashTag, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%snews-tag?tag=%s&user_token=%s&type=%d&id=%d", SERVER, hashTag, userToken, type, id);
    }

    public static String readNews(String userToken) {
        return SERVER + "member-read-news?user_token=" + userToken;
    }

    public static String search(String userToken, String q, int page) {
        try {
            // URLEncoder applies form encoding, so spaces become "+" and reserved characters such
            // as "&" become escapes, which keeps the query from splitting into extra parameters.
            // For example, "a b&c" becomes "a+b%26c".
            q = URLEncoder.encode(q, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return SERVER + "search?user_token=" + userToken + "&page=" + page + "&q=" + q;
    }

    /**
     * This is the only news builder that takes no user token; cId selects the channel.
     */
    public static String channelNews(int cId, int id) {
        return SERVER + "news?channel_id=" + cId + "&id=" + id;
    }

    public static String updateMember(String userToken) {
        return SERVER + "update-member?user_token=" + userToken;
    }

    public static String getMember(String userToken) {
        return SERVER + "get-member?user_token=" + userToken;
    }

    public static String memberlikeList(String userToken) {
        return SERVER + "member-like-list?user_token=" + userToken;
    }

    public static String memberLikeNews(String userToken) {
        return SERVER + "member-like-news?user_token=" + userToken;
    }

    public static String memberUnLikeNews(String userToken) {
        return SERVER + "member-unlike-news?user_token=" + userToken;
    }

}
