/*
 * Checks that AdRule reads a comma-separated rule of eight fields, trims spaces, lowercases the
 * seventh field and lifts an interval of 0 to 1. Any malformed rule leaves every field at its
 * default: zeros and empty strings.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdRuleTest {

    /**
     * Joins the eight fields in a fixed order, so one string comparison checks them all. The
     * expected strings below must keep this order.
     */
    static String parsed(AdRule rule) {
        return rule.threshold + "," + rule.limit + "," + rule.minimum + "," + rule.goal + ","
                + rule.interval + "," + rule.delay + "," + rule.kind + "," + rule.target;
    }

    @Test
    public void parsesTheEightFieldsAndClampsTheInterval() {
        // The fifth field, 0, comes back as 1, while the 7 on the next line stays 7. "Full" and
        // "Unity" are lowercased, but the last field keeps its case.
        assertEquals("10,5,3,2,1,60,full,x", parsed(new AdRule("10, 5, 3, 2, 0, 60, Full, x")));
        assertEquals("1,2,3,4,7,6,unity,g#p", parsed(new AdRule("1,2,3,4,7,6,Unity,g#p")));
    }

    @Test
    public void fallsBackToZerosAndEmptyStrings() {
        // Seven fields, a word where a number belongs, an empty field and an empty string all give
        // the same result. No field is kept from a partial parse.
        assertEquals("0,0,0,0,0,0,,", parsed(new AdRule("10, 5, 3, 2, 1, 60, admob")));
        assertEquals("0,0,0,0,0,0,,", parsed(new AdRule("10, five, 3, 2, 1, 60, admob, x")));
        assertEquals("0,0,0,0,0,0,,", parsed(new AdRule("10, 5, 3, , 1, 60, admob, x")));
        assertEquals("0,0,0,0,0,0,,", parsed(new AdRule("")));
    }
}
