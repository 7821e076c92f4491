package com.cydevex.estates.response.auth;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;

public class IsBandUserResposne extends CompassResponse {
}
