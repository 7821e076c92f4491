package com.cydevex.estates.gson;

import java.io.Serializable;

public class HomeThreeDealGson extends DBaseGson {
}
