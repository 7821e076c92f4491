/*
 * Customises the RongIM chat input area by extending DefaultExtensionModule. On init it registers
 * the SightMessage type together with SightMessageItemProvider as its display template. For three
 * conversation types, getPluginModules builds its own attachment plugin lists instead of using the
 * defaults. The nested MyExtensionModule and removeFilePlugin form a second route:
 * removeFilePlugin swaps the first registered DefaultExtensionModule for a MyExtensionModule,
 * which strips a file or sight plugin from the default set. The remaining lifecycle overrides only
 * forward to the superclass.
 */
package com.cydevex.estates.model;

import com.cydevex.estates.custom.rongyun.ImagePlugin;
import com.cydevex.estates.custom.rongyun.LocationPlugin;
import com.cydevex.estates.custom.rongyun.SightMessageItemProvider;
import com.cydevex.estates.custom.rongyun.SightPlugin;
import com.cydevex.estates.custom.rongyun.TakePhotoPlugin;
import com.cydevex.estates.util.LogUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义输入面板、更多功能面板示例
 */
public class SealExtensionModule extends DefaultExtensionModule {

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
        // The message class and its template provider are registered as a pair, after superclass
        // initialisation, so the sight message type joins the default registrations rather than
        // replacing them.
        RongIM.registerMessageType(SightMessage.class);
        RongIM.registerMessageTemplate(new SightMessageItemProvider());
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        //当输入法面板卸载时回调.
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
        //当接收到消息时回调.
    }

    private class MyExtensionModule extends DefaultExtensionModule {
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
            // Starts from the superclass list for this conversation type and edits it in place, so
            // the removal below acts on the very list that is returned.
            List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
            IPluginModule pluginToRemove = null;
            // Only the first plugin that is a FilePlugin or a SightPlugin is picked; the loop
            // breaks on it, so if both appear the later one stays in the list.
            for (IPluginModule module : pluginModules) {
                if (module instanceof FilePlugin || module instanceof SightPlugin) {
                    pluginToRemove = module;
                    break;
                }
            }
            // When nothing matched, pluginToRemove is still null and remove(null) is called; for a
            // list with no null element that returns false and changes nothing.
            pluginModules.remove(pluginToRemove);
            return pluginModules;
        }
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        // Reads conversationType.getName() for the log, so a null conversation type throws here
        // before any branch is reached.
        LogUtil.e("@@@@@@@@@@@@@@@@getPluginModules=="+"getName="+conversationType.getName());

        //本地相册 --图片选择
        if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
            // Public service conversations get a fresh list holding one new ImagePlugin, built
            // anew on every call.
            List<IPluginModule> moduleList = new ArrayList<>();
            ImagePlugin ip = new ImagePlugin();
            moduleList.add(ip);
            return moduleList;
        } else if (conversationType==Conversation.ConversationType.CUSTOMER_SERVICE) {
            // Customer service gets the same one-element list as public service.
            List<IPluginModule> moduleList = new ArrayList<>();
            ImagePlugin ip = new ImagePlugin();
            moduleList.add(ip);
            return moduleList;
        }else if (conversationType==Conversation.ConversationType.PRIVATE) {
            // Private chats get three plugins in insertion order: image, take photo, location, and
            // that order is the order of the returned list.
            List<IPluginModule> moduleList = new ArrayList<>();
            ImagePlugin ip = new ImagePlugin();
            moduleList.add(ip);

            //拍照
            TakePhotoPlugin takePhotoPlugin=new TakePhotoPlugin();
            moduleList.add(takePhotoPlugin);

            //位置分享
            LocationPlugin locationPlugin=new LocationPlugin();
            moduleList.add(locationPlugin);

            return moduleList;
        }else {
            // Every other conversation type falls back to the default plugin set unchanged.
            return super.getPluginModules(conversationType);
        }
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Emoticon tabs are left as the superclass supplies them.
        return super.getEmoticonTabs();

    }

    /**
     * 移除文件插件
     */
    private void removeFilePlugin(){
        // Reads the modules currently registered with the shared RongExtensionManager; when this
        // is null nothing is swapped.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        LogUtil.i("moduleList.size() =  " + moduleList);
        if (moduleList != null) {
            IExtensionModule defaultModule = null;
            // Matches the first module that is a DefaultExtensionModule or any subclass of it,
            // which includes SealExtensionModule and MyExtensionModule themselves.
            for (IExtensionModule module : moduleList) {
                LogUtil.i("extensionModule.getClass().getSimpleName() = " + module.getClass().getSimpleName());
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            // Unregistering before registering replaces the found module rather than adding
            // MyExtensionModule beside it; if no module matched, defaultModule is still null when
            // passed here.
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            LogUtil.i("moduleList.size() = " + RongExtensionManager.getInstance().getExtensionModules());
        }
    }


}
