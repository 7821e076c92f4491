package com.cydevex.estates.response.auth;

import com.cydevex.estates.response.CompassResponse;

/** Reply of index/isBandUser, member/unBindAndBindEmail, member/unBindAndBindPhone. */
public class IsBandUserResposne extends CompassResponse {
}
