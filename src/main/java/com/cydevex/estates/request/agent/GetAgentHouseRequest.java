/*
 * Pages through one agent's houses; agent_id is an int defaulting to 0, while page, rows and token
 * are Strings left null until set.
 */
package com.cydevex.estates.request.agent;

import java.io.Serializable;

/** Body of agent/getAgentHouse. */
public class GetAgentHouseRequest implements Serializable {
    private int agent_id;
    private String page;
    private String rows;
    private String token;
    public void setAgent_id(int agent_id) { this.agent_id = agent_id; }
    public void setPage(String page) { this.page = page; }
    public void setRows(String rows) { this.rows = rows; }
    public void setToken(String token) { this.token = token; }
}
