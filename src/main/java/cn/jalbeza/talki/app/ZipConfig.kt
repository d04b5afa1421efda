package cn.jalbeza.talki.app

import cn.jalbeza.talki.app.utils.PrefsDelegate

object ZipConfig {
    const val FILESADDERSSZIP = "fileszip"

    /**
     * Stored under key "fileszip"; reads as an empty string until first set.
     */
    var zipPath by PrefsDelegate(FILESADDERSSZIP, "")
}
