package com.cydevex.estates.view.ui.releasehouse;

/**
 * Holds no members and extends only Object.
 */
public class ReleaseDemandActivity {
}
