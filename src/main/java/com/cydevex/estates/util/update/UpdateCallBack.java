package com.cydevex.estates.util.update;

/**
 * 版本检查结果
 */
public interface UpdateCallBack {
    /** 有新版本，已打开更新提示 */
    void updateBack();

    /** 没有新版本，或检查失败 */
    void failBack();
}
