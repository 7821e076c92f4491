/*
 * Four static dispatchers turn an integer type code and a string payload into a screen launch. Web
 * codes hand the payload, as a URL, to WebViewIntent. Detail codes build an explicit Intent
 * carrying the payload as an id and start the matching activity. The "New" variants target newer
 * detail screens, pass ids unparsed and add an "edit" extra of 1, while the "Op" variants use
 * their own code table that adds news, encyclopedia and company pages. The methods share no state,
 * and codes without a case show the str_error_url toast.
 */
package com.cydevex.estates.util.dutils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydevex.estates.R;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityDetailDvlpmt;
import com.cydevex.estates.view.ActivityDetailDvlpmtNew;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;

/**
 * 根据类型打开对应的页面
 */
public class IntentType {
    /**
     * Code table: 1 web page, 2 news detail, 3 development, 4 house, 5 agent, 6 ignored; every
     * other code falls to the toast.
     */
    public static void startIntent(Context context, int type, String url) {
        switch (type) {
            case 1:
                // The length check skips empty and one-character strings, so "" or "#" opens
                // nothing and also shows no toast; a null url throws NullPointerException here.
                if (url.length() > 1) {

                    WebViewIntent.intentUrl(context, url);
                }
                break;
            case 2:
                WebViewIntent.intentNewDetail(context, url);
                break;
            case 3:
                Intent developmentIntent = new Intent(context, ActivityDetailDvlpmt.class);
                // parseInt requires a decimal id such as "1024"; text like "12a" throws
                // NumberFormatException out of this method before any activity starts.
                developmentIntent.putExtra("developerment_id", Integer.parseInt(url));
                developmentIntent.putExtra("search_type", "dealtype_newhouse");
                developmentIntent.putExtra("position", "");
                context.startActivity(developmentIntent);
                break;
            case 4:
                Intent houseIntent = new Intent(context, DetailHouseNewActivity.class);
                houseIntent.putExtra("search_type", "");
                // Unlike the development and agent cases, the house id is passed as the raw
                // string, so non-numeric ids do not throw here.
                houseIntent.putExtra("houseId", url);
                context.startActivity(houseIntent);
                break;
            case 5:
                Intent agentIntent = new Intent(context, ActivityDetailAgentNew.class);
                agentIntent.putExtra("agent_id", Integer.parseInt(url));
                context.startActivity(agentIntent);
                break;
            // Code 6 is matched only so that it does nothing, keeping it out of the default branch
            // and its error toast.
            case 6:

                break;
            default:
                ToastUtils.showShort(context.getResources().getString(R.string.str_error_url));
                break;
        }
    }

    /**
     * Same idea as startIntent but with a different table: 1 web via intentUrl2, 2 news detail, 3
     * development, 5 and 8 house, 7 detail page via intentNewDetail7; code 4 now reaches the
     * toast.
     */
    public static void startIntentNew(Context context, int type, String url) {
        // Every call logs the type and url under the tag "-----" before dispatching, including
        // calls that end in the toast.
        Log.i("-----","-----"+type+"-----"+url);
        Intent intent;
        switch (type) {
            case 1:
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2(context, url);
                }
                break;
            case 2:
                WebViewIntent.intentNewDetail1(context, url);
                break;
            case 3:
                intent = new Intent(context, ActivityDetailDvlpmtNew.class);
                intent.putExtra("edit", 1);
                // The id stays a string here, so this path never parses it and cannot throw
                // NumberFormatException.
                intent.putExtra("developerment_id", url);
                intent.putExtra("search_type", "dealtype_newhouse");
                intent.putExtra("position", "");
                context.startActivity(intent);
                break;
            case 5:
            // Codes 5 and 8 share the house screen and differ only in the code the caller sends.
            case 8:
                intent = new Intent(context, DetailHouseNew2Activity.class);
                intent.putExtra("search_type", "");
                intent.putExtra("edit", 1);
                intent.putExtra("houseId", url);
                context.startActivity(intent);
                break;
            case 7:
                WebViewIntent.intentNewDetail7(context, url);
                break;
            default:
                ToastUtils.showShort(context.getResources().getString(R.string.str_error_url));
                break;
        }
    }


    /**
     * Operational table: 1 web, 2 news, 3 development, 4 and 5 house, 7 agent, 8 company, 9
     * encyclopedia; codes 6 and above 9 reach the toast.
     */
    public static void startOpIntent(Context context, int type, String url) {
        switch (type) {
            case 1:
                if (url.length() > 1) {
                    WebViewIntent.intentUrl(context, url);
                }
                break;
            case 2:
                // News and encyclopedia links get the same one-character minimum as plain web
                // links.
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2News(context, url);
                }
                break;
            case 3:
                Intent developmentIntent = new Intent(context, ActivityDetailDvlpmt.class);
                developmentIntent.putExtra("developerment_id", Integer.parseInt(url));
                developmentIntent.putExtra("search_type", "dealtype_newhouse");
                developmentIntent.putExtra("position", "");
                context.startActivity(developmentIntent);
                break;
            case 4:
            case 5:
                Intent houseIntent = new Intent(context, DetailHouseNewActivity.class);
                houseIntent.putExtra("search_type", "");
                houseIntent.putExtra("houseId", url);
                context.startActivity(houseIntent);
                break;
            case 9://小百科内容页
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2Encyclopedia(context, url);
                }
                break;
            case 7:
                Intent agentIntent = new Intent(context, ActivityDetailAgentNew.class);
                agentIntent.putExtra("agent_id", Integer.parseInt(url));
                context.startActivity(agentIntent);
                break;
            case 8:
                Intent companyIntent = new Intent(context, ActivityDetailCompanyNew.class);
                // Company ids are parsed like agent ids, so a non-numeric payload throws instead
                // of opening the page.
                companyIntent.putExtra("company_id", Integer.parseInt(url));
                context.startActivity(companyIntent);
                break;
            default:
                ToastUtils.showShort(context.getResources().getString(R.string.str_error_url));
                break;
        }
    }

    /**
     * Newer form of startOpIntent: 4 and 5 open DetailHouseNew2Activity, 3 opens the string-id
     * development screen, and 8 no longer has a case, so it shows the toast.
     */
    public static void startOpIntentNew(Context context, int type, String url) {
        Log.i("-----","-----"+type+"-----"+url);
        Intent intent;
        switch (type) {
            case 1:
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2(context, url);
                }
                break;
            case 2:
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2News(context, url);
                }
                break;
            case 9://小百科内容页
                if (url.length() > 1) {
                    WebViewIntent.intentUrl2Encyclopedia(context, url);
                }
                break;
            case 3:
                intent = new Intent(context, ActivityDetailDvlpmtNew.class);
                intent.putExtra("edit", 1);
                intent.putExtra("developerment_id", url);
                intent.putExtra("search_type", "dealtype_newhouse");
                intent.putExtra("position", "");
                context.startActivity(intent);
                break;
            // Code 7 is accepted and ignored here, whereas startOpIntent opens the agent page for
            // it.
            case 7:
                break;
            case 5:
            case 4:
                intent = new Intent(context, DetailHouseNew2Activity.class);
                intent.putExtra("search_type", "");
                intent.putExtra("edit", 1);
                intent.putExtra("houseId", url);
                context.startActivity(intent);
                break;
            default:
                ToastUtils.showShort(context.getResources().getString(R.string.str_error_url));
                break;
        }
    }

}
