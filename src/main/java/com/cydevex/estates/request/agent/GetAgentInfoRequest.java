/*
 * Identifies one agent by an int agent_id, 0 until set, plus a String token; both are write-only.
 */
package com.cydevex.estates.request.agent;

import java.io.Serializable;

/** Body of agent/getAgentinfo. */
public class GetAgentInfoRequest implements Serializable {
    private int agent_id;
    private String token;
    public void setAgent_id(int agent_id) { this.agent_id = agent_id; }
    public void setToken(String token) { this.token = token; }
}
