/*
 * Compares dot-separated numeric versions part by part. A negative result means s1 is older and a
 * positive one means it is newer.
 */
package cn.jalbeza.talki.app.utils

object VersionComparator {

    fun compareVersions(s1: String, s2: String): Int {
        val parts1 = s1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val parts2 = s2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val length1 = parts1.size
        val length2 = parts2.size
        val minLength = minOf(length1, length2)

        for (i in 0 until minLength) {
            // An empty middle part, as in "1..2", counts as 0. A part that is not a number throws
            // NumberFormatException.
            val part1 = if (parts1[i] ==  "") 0 else parts1[i].toInt()
            val part2 = if (parts2[i] ==  "") 0 else parts2[i].toInt()
            if (part1 != part2) {
                // Returns the numeric difference, so "1.10" vs "1.9" gives 10 - 9 = 1.
                return part1 - part2
            }
        }
        // When all shared parts are equal, the version with more parts wins, so "1.0" vs "1" gives
        // 2 - 1 = 1.
        return length1 - length2
    }
}
