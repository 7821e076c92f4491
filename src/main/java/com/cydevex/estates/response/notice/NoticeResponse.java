package com.cydevex.estates.response.notice;

import com.cydevex.estates.response.CompassResponse;

/** Reply envelope of notice/noticeType as kept by the message tab. */
public class NoticeResponse extends CompassResponse {
}
