// Stand-in for the Baidu Map search SDK (not the real SDK): base of search results.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
