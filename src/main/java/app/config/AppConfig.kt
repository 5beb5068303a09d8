package app.config

import app.common.DateUtils
import com.dorritro.cashless.visitor.config.RemoteConfig

/** What the event's configuration says about now. */
class AppConfig {
    /** True while the configuration's pre-sales window is open. */
    fun isEarlyBird(): Boolean {
        val config = RemoteConfig.getGlobalConfig()
        val start = config.preSalesStartDate ?: return false
        val end = config.preSalesEndDate ?: return false
        return System.currentTimeMillis() in DateUtils.parseIsoDateTime(start)..DateUtils.parseIsoDateTime(end)
    }
}
