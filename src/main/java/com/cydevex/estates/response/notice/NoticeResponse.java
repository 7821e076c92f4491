package com.cydevex.estates.response.notice;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

public class NoticeResponse extends CompassResponse {
}
