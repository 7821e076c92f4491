// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the registered input-bar extension modules.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private boolean initialised;
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Called by RongIM.init: the default module comes first, then every module is told the app key. */
    synchronized void init(String appKey) {
        this.appKey = appKey;
        boolean hasDefault = false;
        for (IExtensionModule m : modules) hasDefault |= m.getClass() == DefaultExtensionModule.class;
        if (!hasDefault) modules.add(0, new DefaultExtensionModule());
        initialised = true;
        for (IExtensionModule m : modules) m.onInit(appKey);
    }

    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        if (initialised) module.onInit(appKey);
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
