/*
 * Normal-view type config that adds only a nullable, reassignable callback to the shared
 * back-reference.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

class NormalTypeConfig(config: AppSettingConfig, var normalTypeConfigCallback: NormalTypeConfigCallback?) :
    BaseTypeConfig(config) {
}
