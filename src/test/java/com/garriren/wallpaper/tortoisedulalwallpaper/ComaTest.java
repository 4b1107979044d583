package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComaTest {

    static String parsed(coma settings) {
        return settings.threshold + "," + settings.limit + "," + settings.minimum + "," + settings.goal + ","
                + settings.interval + "," + settings.delay + "," + settings.kind + "," + settings.target;
    }

    @Test
    public void parsesTheEightFieldsAndClampsTheInterval() {
        assertEquals("10,5,3,2,1,60,full,x", parsed(new coma("10, 5, 3, 2, 0, 60, Full, x")));
        assertEquals("1,2,3,4,7,6,unity,g#p", parsed(new coma("1,2,3,4,7,6,Unity,g#p")));
    }

    @Test
    public void fallsBackToZerosAndEmptyStrings() {
        assertEquals("0,0,0,0,0,0,,", parsed(new coma("10, 5, 3, 2, 1, 60, admob")));
        assertEquals("0,0,0,0,0,0,,", parsed(new coma("10, five, 3, 2, 1, 60, admob, x")));
        assertEquals("0,0,0,0,0,0,,", parsed(new coma("10, 5, 3, , 1, 60, admob, x")));
        assertEquals("0,0,0,0,0,0,,", parsed(new coma("")));
    }
}
