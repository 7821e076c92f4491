// Stand-in for the Umeng share SDK (not the real SDK): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, FACEBOOK, INSTAGRAM, GOOGLEPLUS, PINTEREST, TUMBLR, FLICKR, FOURSQUARE, POCKET,
    YNOTE, EVERNOTE, SMS, EMAIL, MORE
}
