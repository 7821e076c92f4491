// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: told the unread count of the watched types.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
