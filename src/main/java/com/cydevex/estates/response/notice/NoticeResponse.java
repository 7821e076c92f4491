package com.cydevex.estates.response.notice;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

/** Reply envelope of notice/noticeType as kept by the message tab. */
public class NoticeResponse extends CompassResponse {
}
