// Stand-in for the RongCloud push SDK, not the real SDK: the channel a notification came through.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, GOOGLE_FCM, MEIZU, VIVO, OPPO }
