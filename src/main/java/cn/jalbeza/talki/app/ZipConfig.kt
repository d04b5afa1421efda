/*
 * Holds the zip path, kept in shared preferences under key "fileszip", with an empty string as the
 * default.
 */
package cn.jalbeza.talki.app

import cn.jalbeza.talki.app.utils.PrefsDelegate

object ZipConfig {
    const val FILES_ADDRESS_ZIP = "fileszip"

    var zipPath by PrefsDelegate(FILES_ADDRESS_ZIP, "")
}
