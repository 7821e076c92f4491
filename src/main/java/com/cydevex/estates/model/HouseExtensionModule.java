/*
 * Rong IM extension module that returns its own plugin list for PUBLIC_SERVICE, CUSTOMER_SERVICE
 * and PRIVATE conversations and falls back to DefaultExtensionModule's list for every other
 * conversation type. The three special branches build the same list: RentPlugin, BuyPlugin, then
 * LandPlugin only when the stored site key is "znz", then DvlPlugin. The other overrides only
 * delegate to the superclass. A fresh list and fresh plugin instances are built on every call, so
 * a change to the site key is picked up on the next call.
 */
package com.cydevex.estates.model;

import com.cydevex.estates.custom.rongyun.BuyPlugin;
import com.cydevex.estates.custom.rongyun.DvlPlugin;
import com.cydevex.estates.custom.rongyun.LandPlugin;
import com.cydevex.estates.custom.rongyun.RentPlugin;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产开启内部融云聊天的功能插件
 *
 */

public class HouseExtensionModule extends DefaultExtensionModule {
    /**
     * The lifecycle overrides from here down, and getEmoticonTabs, only call the superclass and
     * add no behavior.
     */
    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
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
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Logs the conversation type name at error level each time plugins are requested.
        LogUtil.e("@@@@@@@@@@@@@@@@getPluginModules==getName=" + conversationType.getName());
        // PUBLIC_SERVICE is matched with equals and the next two types with ==; for enum constants
        // both give the same result.
        if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new RentPlugin());
            pluginModuleList.add(new BuyPlugin());
            // The site key is read from preferences on each call, and equals is called on it, so a
            // null site key would throw here.
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                pluginModuleList.add(new LandPlugin());
            }
            pluginModuleList.add(new DvlPlugin());

            return pluginModuleList;
        }else if (conversationType == Conversation.ConversationType.CUSTOMER_SERVICE) {
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new RentPlugin());
            pluginModuleList.add(new BuyPlugin());
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                pluginModuleList.add(new LandPlugin());
            }
            pluginModuleList.add(new DvlPlugin());

            return pluginModuleList;
        }else if (conversationType == Conversation.ConversationType.PRIVATE) {
            List<IPluginModule> pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new RentPlugin());
            pluginModuleList.add(new BuyPlugin());
            if (PreferenceManager.getInstance().getSiteKey().equals("znz")) {
                pluginModuleList.add(new LandPlugin());
            }
            pluginModuleList.add(new DvlPlugin());

            return pluginModuleList;
        }



        // Conversation types outside the three branches, such as GROUP, get
        // DefaultExtensionModule's standard plugin set.
        return super.getPluginModules(conversationType);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {

        return super.getEmoticonTabs();
    }
}
