package com.cydevex.estates.view.base;

/**
 * 功能：经纪人事件的基类
 */
public abstract class BaseAgentFragment extends BaseEventFragment {
}
