// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: a module that adds plugins to the input bar.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface IExtensionModule {
    void onInit(String appKey);

    void onConnect(String token);

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();

    void onDisconnect();
}
