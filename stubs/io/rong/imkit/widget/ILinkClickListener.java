// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: told of a tapped link; true when handled.
package io.rong.imkit.widget;

public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
