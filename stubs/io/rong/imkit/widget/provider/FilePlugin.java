// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: the type of the file-sending plugin (the
// stand-in has no file messages, so no module offers one).
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

public abstract class FilePlugin implements IPluginModule {
}
