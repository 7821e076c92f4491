// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the input bar of a conversation (text box,
// send button, and a panel with the plugins of the registered extension modules, in rows of four).
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final EditText input;
    private final GridLayout pluginPanel;

    public RongExtension(Context context) {
        this(context, null);
    }

    /**
     * Builds a plain text bar with a plugin grid; IMKit's own input bar also offers voice input
     * and an emoji board, which this stub lacks.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button more = new Button(context);
        more.setText("+");
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        bar.addView(more);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        pluginPanel = new GridLayout(context);
        pluginPanel.setColumnCount(4);
        pluginPanel.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        more.setOnClickListener(v -> pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, new TextMessage(text)), null, null, null);
            input.setText("");
        });
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Attaches the modules and lists their plugins for this conversation. */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        pluginPanel.removeAllViews();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            m.onAttachedToExtension(this);
            List<IPluginModule> list = m.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
        for (IPluginModule p : plugins) {
            TextView item = new TextView(getContext());
            item.setText(p.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, p.obtainDrawable(getContext()), null, null);
            item.setPadding(16, 16, 16, 16);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setOnClickListener(v -> p.onClick(fragment, this));
            GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            cell.width = 0;
            pluginPanel.addView(item, cell);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** requestCode must fit in 8 bits; the plugin's position is carried in the bits above. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be less than 256");
        fragment.startActivityForResult(intent, ((plugins.indexOf(plugin) + 1) << 8) + requestCode);
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be less than 256");
        fragment.requestPermissions(permissions, ((plugins.indexOf(plugin) + 1) << 8) + requestCode);
    }

    /** Called by the conversation fragment: hands a result to the plugin that asked for it. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }

    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size() || !(plugins.get(index) instanceof IPluginRequestPermissionResultCallback)) return false;
        return ((IPluginRequestPermissionResultCallback) plugins.get(index))
                .onRequestPermissionResult(fragment, this, requestCode & 0xff, permissions, grantResults);
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onDetachedFromExtension();
    }
}
