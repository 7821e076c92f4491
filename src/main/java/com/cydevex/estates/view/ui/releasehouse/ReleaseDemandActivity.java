package com.cydevex.estates.view.ui.releasehouse;

import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;

/**
 * Publish-a-demand screen opened from drafts, agent pages, list and map screens. Its callers pass
 * "type", "channel", "from_type_id" and, for a draft, "data"="1" with the "intent model"; the steps
 * are those of ReleaseDemandNewActivity.
 */
public class ReleaseDemandActivity extends ReleaseDemandNewActivity {
}
