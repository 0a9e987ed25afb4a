/*
 * Fixes TextFormater's output. Values below 1024 show as KB. From 1024 up they show as whole MB
 * rounded down, so 1536 gives 1MB. getSizeFromKB gives the same results for kilobyte input.
 */
package com.ixterio.xin.starcleaner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFormaterTest {

    @Test
    public void kilobytesBelow1024ThenWholeMegabytes() {
        assertEquals("1023KB", TextFormater.dataSizeFormat(1023));
        assertEquals("1MB", TextFormater.dataSizeFormat(1024));
        assertEquals("1MB", TextFormater.dataSizeFormat(1536));
    }

    @Test
    public void getSizeFromKBTakesKilobytes() {
        assertEquals("5KB", TextFormater.getSizeFromKB(5));
        assertEquals("1MB", TextFormater.getSizeFromKB(1024));
    }
}
