/*
 * Builds preference key names by joining fixed prefixes with the given values, with no separator
 * between parts. It also checks whether a stored millisecond timestamp is at least 24 hours old,
 * or a given number of hours old.
 */
package com.cydevex.estates.utils;

import com.cydevex.estates.util.dutils.PreferenceManager;

public class SharePKeyName {
    private static String releaseDemandKeyPrefix = "releasedemand";

    private static String showDemandKeyPrefix = "showdemand";

    /**
     * For example, demandId "12", language "en" and token "abc" give "releasedemand12enabc", so
     * one demand has a separate key for each language and token.
     */
    public static String getKeyName(String demandId, String token){
        String lang = PreferenceManager.getInstance().getAppLanguage();
        return releaseDemandKeyPrefix + demandId + lang + token;
    }

    /**
     * The ints are appended as decimal text, e.g. 5, 7, 1 give "showdemand571".
     */
    public static String getShowdemandKeyName(int demandId, int userId, int demandStatus){
        return showDemandKeyPrefix + demandId + userId + demandStatus;
    }

    private static String homeAdvKeyPrefix = "homeadv";
    /**
     * Only the position goes into the key, e.g. 3 gives "homeadv3".
     */
    public static String getKeyName(int position){
        String lang = PreferenceManager.getInstance().getAppLanguage();
        return homeAdvKeyPrefix + position;
    }




    //超过24小时返回true
    public static boolean JudgeIs24Hours(String keyName){
        // An empty stored value counts as expired, so a key that was never saved returns true. A
        // non-numeric value makes parseLong throw NumberFormatException.
        String mPreValue = PreferenceManager.getInstance().getReleaseDemandParams(keyName);
        if(!mPreValue.isEmpty()){
            long previousTime = Long.parseLong(mPreValue);
            long now = System.currentTimeMillis();

            // 1000*60*60*24 is 86,400,000 ms, which still fits in an int.
            if(now - previousTime >= 1000 * 60 * 60 * 24){
                return true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }

    //超过指定小时返回true
    public static boolean JudgeIsHHours(int hours, String savedTime){
        if(!savedTime.isEmpty()){
            long previousTime = Long.parseLong(savedTime);
            long now = System.currentTimeMillis();

            // The 1000L literal keeps the product in long arithmetic. For example, hours 48 gives
            // 172,800,000 ms, so a time saved 50 hours ago returns true.
            if(now - previousTime >= 1000L * 60 * 60 * hours){
                return true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }
}
