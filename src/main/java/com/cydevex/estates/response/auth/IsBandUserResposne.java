package com.cydevex.estates.response.auth;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

/** Reply of index/isBandUser, member/unBindAndBindEmail, member/unBindAndBindPhone. */
public class IsBandUserResposne extends CompassResponse {
}
