/*
 * Carries one agent id for a service lookup; it stays 0 until set.
 */
package com.cydevex.estates.request.agent;

public class GetAgentServiceRequest {
    private int  agent_id=0 ;

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }
}
