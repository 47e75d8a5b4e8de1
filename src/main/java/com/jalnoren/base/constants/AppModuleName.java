package com.jalnoren.base.constants;

/** Names under which modules are registered and looked up. */
public interface AppModuleName {
    String BaseService = "BaseService";
    String PC_AboutUs = "PC_AboutUs";
    String PC_AppSetting = "PC_AppSetting";
    String PC_Account = "PC_Account";
}
