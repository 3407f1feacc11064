package com.lanlazo.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A link written against other text is set apart before a post, comment or review is sent. */
public class URLSpaceAdderTest {

    @Test
    public void separatesLinksFromTheTextAroundThem() {
        assertEquals("看这里 https://a.b/c?x=1&y=2 好用",
                URLSpaceAdder.addSpacesAroundURLs("看这里https://a.b/c?x=1&y=2好用"));
        assertEquals("http://x.cn", URLSpaceAdder.addSpacesAroundURLs("http://x.cn"));
    }
}
