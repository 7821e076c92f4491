// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: link taps go to the listener first; links it
// does not handle open as usual.
package io.rong.imkit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {
    private final ILinkClickListener listener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                if (listener == null || !listener.onLinkClick(links[0].getURL())) links[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
