/*
 * Formats a size counted in KB as text: plain KB below 1024 and whole MB from 1024 up.
 */
package com.ixterio.xin.starcleaner;

import java.text.DecimalFormat;

public class TextFormater {
    public static String dataSizeFormat(long size){
        DecimalFormat formater              = new DecimalFormat("####");
        String        convertedDataSize     = "";
        if(size < 1024){
            convertedDataSize = size + "KB";
        }else{
            // The shift divides by 1024 and drops the remainder first, so 2047 gives 1 and the
            // "####" pattern prints "1MB" with no decimals.
            float floatDataSize = size >> 10;
            convertedDataSize = formater.format(floatDataSize) + "MB";
        }
        return convertedDataSize;
    }
    /**
     * Passes the KB through, so 5 gives "5KB" and 1024 gives "1MB".
     */
    public static String getSizeFromKB(long kiloByteSize){
        return dataSizeFormat(kiloByteSize);
    }
}
