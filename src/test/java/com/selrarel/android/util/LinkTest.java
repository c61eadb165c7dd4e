/*
 * Checks three URL builders and their argument orders. userNews takes token, type and id, and
 * search takes token, query and page. In the query, a space becomes + and & becomes %26.
 * getTopNews puts a fixed, percent-encoded tag first.
 */
package com.selrarel.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinkTest {

    @Test
    public void buildersReturnTheirUrls() {
        assertEquals("https://api.newsfeed.example/api/member-news?user_token=t&page=0&type=2&id=7",
                Link.userNews("t", 2, 7));
        assertEquals("https://api.newsfeed.example/api/search?user_token=t&page=3&q=olive+oil%26price",
                Link.search("t", "olive oil&price", 3));
        assertEquals("https://api.newsfeed.example/api/news-tag?tag=%D8%B9%D8%A7%D8%AC%D9%84&user_token=t&type=1&id=5",
                Link.getTopNews("t", 1, 5));
    }
}
