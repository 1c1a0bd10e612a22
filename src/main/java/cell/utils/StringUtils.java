/*
 * Offers a null-or-empty string check and a formatter that prints a byte count in the largest
 * 1024-based unit the count reaches.
 */
package cell.utils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * A string of spaces counts as non-empty.
     */
    public static Boolean isEmpty(String str){
        if (str == null || str.equals(""))
            return true;
        else
            return false;
    }

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    /**
     * Sizes below 1 print as 0 B. Otherwise the first divider not above the size is used, so 1536
     * becomes 1.5 KB and 1023 stays 1023 B.
     */
    public static String bytesToHuman(long size) {

        final long[] dividers = new long[] { T, G, M, K, 1 };
        final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        if(size<1)
            return "0 " + units[units.length-1];
        String result=null;
        for(int i=0; i<dividers.length; i++){
            final long divider = dividers[i];
            if(size>=divider){
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long value, long divider, String unit){
        final double result = divider > 1 ? (double) value / (double) divider : (double) value;
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 2048 prints as
        // 2 KB.
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }
}
