/*
 * Robolectric tests of app settings helpers. ServerUrls reads addresses through ConfigUtils and
 * falls back to built-in hosts. ZipConfig.zipPath and PrefsDelegate properties are stored in
 * shared preferences, and VersionComparator orders dotted version strings. The ServerUrls test
 * swaps ConfigUtils' private static "properties" field by reflection and restores it in finally,
 * so later tests see the shipped settings again.
 */
package cn.jalbeza.talki.app

import cn.brimetec.chat.kit.AppConfig
import cn.brimetec.chat.kit.utils.ConfigUtils
import cn.jalbeza.talki.app.utils.PrefsDelegate
import cn.jalbeza.talki.app.utils.VersionComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Serializable
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    /**
     * Serializable, so PrefsDelegate has a non-primitive type to store. As a data class it
     * compares by value after the round trip.
     */
    data class Point(val x: Int, val y: String) : Serializable

    /**
     * Each property has its own key, and its default is returned until the first write.
     */
    private var longValue by PrefsDelegate("test_long", 1L)
    private var stringValue by PrefsDelegate("test_string", "none")
    private var intValue by PrefsDelegate("test_int", 2)
    private var booleanValue by PrefsDelegate("test_boolean", false)
    private var floatValue by PrefsDelegate("test_float", 0.5f)
    private var pointValue by PrefsDelegate("test_point", Point(0, "origin"))

    @Test
    fun serverUrlsReadTheSettingsAndFallBack() {
        assertEquals("http://localhost:18080", ServerUrls.getAddressUrl())
        assertEquals("localhost", ServerUrls.getHostUrl())
        assertEquals(ServerUrls.getAddressUrl(), AppConfig.SERVER_URL)

        // Reads a setting before the field is captured, so the object saved for the finally block
        // is the one getString has been using.
        ConfigUtils.getString("addressUrl")
        val field = ConfigUtils::class.java.getDeclaredField("properties").apply { isAccessible = true }
        val shipped = field.get(null)
        try {
            field.set(null, Properties())
            assertEquals("http://apptest.devhost.example", ServerUrls.getAddressUrl())
            assertEquals("imtest.devhost.example", ServerUrls.getHostUrl())
            // Empty strings fall back to the same defaults as missing keys.
            field.set(null, Properties().apply { setProperty("addressUrl", ""); setProperty("hostUrl", "") })
            assertEquals("http://apptest.devhost.example", ServerUrls.getAddressUrl())
            assertEquals("imtest.devhost.example", ServerUrls.getHostUrl())
        } finally {
            field.set(null, shipped)
        }
    }

    @Test
    fun zipPathPersistsThroughTheAppsContext() {
        // Reads "" before anything has been written.
        assertEquals("", ZipConfig.zipPath)
        ZipConfig.zipPath = "/data/files.zip"
        assertEquals("/data/files.zip", ZipConfig.zipPath)
        // The key FILES_ADDRESS_ZIP must exist after the write, which shows zipPath stores under
        // it.
        assertTrue(PrefsDelegate.contains(ZipConfig.FILES_ADDRESS_ZIP))
    }

    @Test
    fun eachSupportedTypeRoundTrips() {
        assertEquals(1L, longValue)
        assertEquals(Point(0, "origin"), pointValue)
        // 1L shl 40 is 1099511627776, beyond Int range, so only a true long survives the round
        // trip.
        longValue = 1L shl 40
        stringValue = "蓝天"
        intValue = -7
        booleanValue = true
        floatValue = 2.25f
        pointValue = Point(3, "ünïcode ¬")
        assertEquals(1L shl 40, longValue)
        assertEquals("蓝天", stringValue)
        assertEquals(-7, intValue)
        assertEquals(true, booleanValue)
        assertEquals(2.25f, floatValue)
        assertEquals(Point(3, "ünïcode ¬"), pointValue)
    }

    @Test
    fun versionsCompare() {
        assertEquals(0, VersionComparator.compareVersions("1.2.3", "1.2.3"))
        // Parts compare as numbers, so 2 < 10 puts "1.2" before "1.10", unlike a text comparison.
        assertTrue(VersionComparator.compareVersions("1.2", "1.10") < 0)
        assertTrue(VersionComparator.compareVersions("2.0", "1.9.9") > 0)
        // An extra ".0" part makes "1.2.0" greater than "1.2". The empty trailing part in "1.2."
        // counts as nothing, so it equals "1.2".
        assertTrue(VersionComparator.compareVersions("1.2.0", "1.2") > 0)
        assertEquals(0, VersionComparator.compareVersions("1.2.", "1.2"))
    }
}
